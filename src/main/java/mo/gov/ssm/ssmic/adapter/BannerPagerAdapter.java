/*
 * Supplies banner pages to a view pager, loading them first from a file cache and refreshing that
 * cache from the remote banner service. The constructor reads the cache, then either finishes at
 * once when the cached date stamp is today or later, or calls the banner API with itself as
 * callback. onResult compares the remote banners with the cached ones. If they differ, it rewrites
 * the settings file and starts one BannerImageTask per banner. Each task reports through refresh,
 * and once every image has reported, BannerRefreshRunnable swaps in remoteBanners and finishInit
 * notifies the pager and the AlarmListener.
 */
package mo.gov.ssm.ssmic.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.BannerFragment;
import mo.gov.ssm.ssmic.api.BannerApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.listener.AlarmListener;
import mo.gov.ssm.ssmic.listener.Refreshable;
import mo.gov.ssm.ssmic.model.Shortcut;

/**
 * Banners are cached in filesDir: banner_setting.txt holds a date stamp line followed by one
 * "imageUrl|postUrl|postTarget" line per banner, and banner_imageN.jpg holds the Nth image, with N
 * starting at 1.
 */
public class BannerPagerAdapter extends androidx.legacy.app.FragmentStatePagerAdapter implements ResultCallback, Refreshable {
    private mo.gov.ssm.ssmic.base.BaseActivity activity;
    /**
     * Number of banners in the latest remote reply; refresh waits until loadedCount reaches it.
     */
    private int remoteCount;
    ArrayList<Shortcut> banners;
    /**
     * The latest remote list, which replaces banners only after all of its images have reported
     * back.
     */
    ArrayList<Shortcut> remoteBanners;
    /**
     * Today's date packed as year*10000 + month*100 + day, so a later day always compares as a
     * larger number.
     */
    private int stamp;
    /**
     * Counts images that have reported, whether saved or failed; it is reset to 0 before each new
     * download round.
     */
    private int loadedCount;
    /**
     * The host activity itself, passed in through the bounded type parameter.
     */
    private AlarmListener listener;
    private File imageDir;
    private File settingsFile;

    /**
     * The type bound requires one object that is both a BaseActivity and an AlarmListener, so it
     * serves as host and as listener.
     */
    public <T extends BaseActivity & AlarmListener> BannerPagerAdapter(T activity, FragmentManager fm) {
        super(fm);
        this.listener = activity;
        this.banners = new ArrayList();
        this.activity = activity;
        imageDir = activity.getFilesDir();
        settingsFile = new File(imageDir, "banner_setting.txt");
        // Stays 0 when no cache file exists, so any current stamp is larger and the remote request
        // runs.
        int previousStamp = 0;

        if (settingsFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(settingsFile))) {
                // first line holds the date stamp of the last download
                String text = reader.readLine();

                if (text != null) {
                    // A non-numeric first line throws here, which leaves previousStamp at 0 and no
                    // banners, and that forces a download.
                    previousStamp = Integer.parseInt(text);
                    // i numbers cached images from 1 and counts only non-blank lines, the same
                    // numbering used when the images are written.
                    int i = 1;
                    String line = reader.readLine();
                    while (line != null) {
                        line = line.trim();
                        if (line.length() > 0) {
                            // A line without "|" throws below, and the catch ends reading, keeping
                            // the banners added so far.
                            String[] fields = line.split("\\|");

                            Shortcut newItem = new Shortcut();
                            newItem.setImageUrl(fields[0]);
                            newItem.setPostUrl(fields[1]);
                            String type = "";
                            // A line with only two fields gets an empty post target.
                            if (fields.length > 2) {
                                type = fields[2];
                            }
                            newItem.setPostTarget(type);
                            String imageFilePath = String.format(Locale.US, "%s/%s%d.%s", imageDir.getAbsolutePath(), "banner_image", i, "jpg");
                            // decodeFile returns null when the image file is missing or cannot be
                            // decoded, and the banner then has no icon.
                            Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                            newItem.setIcon(bitmap);
                            banners.add(newItem);
                            i++;

                        }
                        line = reader.readLine();
                    }
                }
            } catch (Exception ex) {
            }
        }

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 before scaling by 100.
        stamp = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);

        // A cache stamped today, or a later day, is used as is without contacting the server.
        if (stamp <= previousStamp) {
            finishInit();
        }
        else {
            BannerApi api = new BannerApi(activity);
            // If starting the request throws, the exception is ignored, and neither finishInit nor
            // onResult runs from here.
            try {
                api.getBanner(this);
            }
            catch (Exception ex) {
            }
        }
    }

    /**
     * Called directly from the constructor, or from BannerInitRunnable and BannerRefreshRunnable;
     * it notifies the pager about the current banners list, then tells the listener the banners
     * are ready.
     */
    final void finishInit() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onBannersReady(this);
        }
    }

    /**
     * Called once for each image task: by the task itself after a failure, or through
     * BitmapSaveRunnable after a save. For example, with 3 remote banners the swap happens on the
     * third call.
     */
    @Override
    public void refresh() {
        this.loadedCount++;
        if (loadedCount >= remoteCount) {
            activity.runOnUiThread(new BannerRefreshRunnable(this));
        }
    }

    /**
     * A non-zero status is ignored, so the cached banners stay shown and finishInit is not called
     * from here.
     */
    @Override
    public void onResult(Object result, int status) {
        if (status == 0) {
            remoteBanners = (ArrayList<Shortcut>)result;
            int len1 = banners.size();
            remoteCount = remoteBanners.size();
            // Different sizes already count as a change; equal sizes are compared pair by pair
            // with compareTo, in order.
            boolean isChanged = len1 != remoteCount;
            int j;
            Shortcut item;

            if (!isChanged) {
                for (j = 0; j < len1; j++) {
                    if (banners.get(j).compareTo(remoteBanners.get(j)) != 0) {
                        isChanged = true;
                        break;
                    }
                }
            }

            if (!isChanged) {
                // Unchanged remote banners keep the cached list and images, and the settings file,
                // including its stamp, is left untouched.
                activity.runOnUiThread(new BannerInitRunnable(this));
            }
            else {
                // Deletes banner_image1 through banner_imageN for the N cached banners, because i
                // is pre-incremented into j; with len1 = 2 it deletes images 1 and 2.
                for (int i = 0; i < len1; ) {
                    j = ++i;
                    File file = new File(imageDir, String.format(Locale.US, "%s%d.%s", "banner_image", j, "jpg"));
                    file.delete();
                }

                // The file is deleted and then reopened in append mode, so the appends start from
                // an empty file.
                settingsFile.delete();
                this.loadedCount = 0;
                BufferedWriter writer = null;

                try {
                    String postUrl;
                    String imageUrl;

                    writer = new BufferedWriter(new FileWriter(settingsFile, true));
                    // Today's stamp is written first so that a later launch on the same day skips
                    // the request.
                    writer.append("" + stamp);
                    writer.newLine();

                    // i is advanced inside the task constructor call, so banner k (counting from
                    // 0) is saved as banner_image(k+1), matching the numbering the constructor
                    // reads.
                    for (int i = 0; i < remoteCount;) {
                        item = remoteBanners.get(i);
                        imageUrl = item.getImageUrl();
                        postUrl = item.getPostUrl();
                        writer.append(String.format("%s%s%s%s%s", imageUrl, "|", postUrl, "|", item.getPostTarget()));
                        writer.newLine();
                        new BannerImageTask(item, imageDir, ++i,  this).execute(imageUrl);
                    }
                }
                catch (Exception e) {}
                finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        }
                        catch (Exception ex) {}
                    }
                }
            }
        }
    }

    /**
     * Counts the list currently shown, which stays the cached list until every download has
     * reported back.
     */
    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is a new fragment wrapping one banner.
        return new BannerFragment(banners.get(position));
    }

    public mo.gov.ssm.ssmic.base.BaseActivity getActivity() {
        return activity;
    }

    /**
     * Downloads one banner image off the UI thread and sets it as that banner's icon, then saves
     * it as banner_image<index>.jpg on a separate thread. A non-null listener gets one refresh
     * call per task: directly when the download or the file open fails, otherwise from
     * BitmapSaveRunnable after the save.
     */
    static class BannerImageTask extends AsyncTask<String, Void, Bitmap> {
        Refreshable listener;
        private int index;
        private File imageDir;
        private Shortcut banner;

        public BannerImageTask(Shortcut banner, File imageDir, int index, Refreshable listener) {
            this.banner = banner;
            this.imageDir = imageDir;
            this.index = index;
            this.listener = listener;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String imageUrl = urls[0];
            Bitmap bitmap = null;
            // Any error, such as a malformed URL or a network failure, yields a null bitmap
            // instead of an exception.
            try (InputStream inputStream = new URL(imageUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception ex) {
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // once the save thread is started it notifies the listener itself
            boolean completed = true;
            // The icon is set even when it is null, which clears any earlier image on that banner.
            banner.setIcon(bitmap);


            if (bitmap != null) {
                String imageFilePath = String.format(Locale.US, "%s/%s%d.%s", imageDir.getAbsolutePath(), "banner_image", index, "jpg");
                BufferedOutputStream bufferedOutput = null;
                try {
                    // The stream is handed to the save thread, which closes it; the finally block
                    // closes it here only when completed is false.
                    bufferedOutput = new BufferedOutputStream(new FileOutputStream(imageFilePath));
                    new Thread(new BitmapSaveRunnable(this, bitmap, bufferedOutput)).start();
                } catch (FileNotFoundException ex) {
                    completed = false;
                } finally {
                    if (!completed && bufferedOutput != null) {
                        try {
                            bufferedOutput.close();
                        } catch (IOException ex) {
                        }
                    }
                }
            }
            else {
                completed = false;
            }
            // A failed download or an unopenable file still counts toward loadedCount, so the
            // adapter can still reach remoteCount.
            if (listener != null && !completed) {
                listener.refresh();
            }
        }
    }
}

/*
 * Writes a downloaded banner bitmap to its already opened file on a background thread and closes
 * the stream. It then posts BannerNotifyRunnable to the UI thread so the adapter counts the image.
 */
package mo.gov.ssm.ssmic.adapter;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.IOException;

class BitmapSaveRunnable implements Runnable {
    final BannerPagerAdapter.BannerImageTask owner;
    final Bitmap bitmap;
    final BufferedOutputStream stream;

    BitmapSaveRunnable(BannerPagerAdapter.BannerImageTask owner, Bitmap bitmap, BufferedOutputStream out) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.stream = out;
    }

    @Override
    public void run() {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        try {
            stream.close();
        } catch (IOException ex) {
        }
        // The cast relies on the listener being the BannerPagerAdapter that started the task, as
        // it is for tasks created in onResult.
        if (owner.listener != null) {
            ((BannerPagerAdapter)owner.listener).getActivity().runOnUiThread(new BannerNotifyRunnable(this));
        }
    }
}

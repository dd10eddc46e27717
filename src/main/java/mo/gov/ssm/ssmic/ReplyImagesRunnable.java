/*
 * Adds the reply's attached images to ViewAllRepliesActivity once they have loaded. Each Base64
 * string in the result list is decoded to a bitmap, shrunk to the screen width if it is wider, and
 * appended as an ImageView to the layout R.id.lo in list order. A failed or null result only
 * dismisses progress.
 */
package mo.gov.ssm.ssmic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Member methods are executed in UI thread
 */
class ReplyImagesRunnable implements Runnable {
    // Members
    final int code;
    final Object data;
    final ViewAllRepliesActivity activity;

    ReplyImagesRunnable(ViewAllRepliesActivity activity, int code, Object data) {
        this.activity = activity;
        this.code = code;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ArrayList<String> images;
        activity.dismissProgress();
        if (code == 0 && data != null) { //if result is success
            images = (ArrayList<String>) data;
            if (images.size() > 0) {
                //Get the dimensions of the screen
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = activity.getWindowManager().getDefaultDisplay();
                ImageView imageView;
                display.getMetrics(metrics);
                // Twenty pixels are taken off so each image fits beside the 10-pixel left and
                // right padding set on its ImageView.
                int width = metrics.widthPixels - 20;

                LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.lo);
                for (String image : images) {
                    byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 1 decodes the image at full resolution; any shrinking is
                    // done afterwards by createScaledBitmap.
                    options.inSampleSize = 1;
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
                    int w = decodedByte.getWidth();
                    // Example: on a 1080-pixel-wide screen the width is 1060, so a 2000x1500 image
                    // becomes 1060x795 (1500*1060/2000). Images 1060 pixels wide or less keep
                    // their size.
                    if (w > width) {
                        // Scale down to the screen width, keeping the aspect ratio
                        decodedByte = Bitmap.createScaledBitmap(decodedByte, width, decodedByte.getHeight() * width / w, true);
                    }
                    imageView = new ImageView(activity.baseActivity);
                    imageView.setPadding(10, 10, 10, 0);
                    imageView.setImageBitmap(decodedByte);

                    linearLayout.addView(imageView);
                }
            }
        }
    }
}

/*
 * Runs on the UI thread after one banner image is saved, counting it through the image task's
 * listener.
 */
package mo.gov.ssm.ssmic.adapter;

class BannerNotifyRunnable implements Runnable{
    final BitmapSaveRunnable owner;

    BannerNotifyRunnable(BitmapSaveRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.listener.refresh();
    }
}

/*
 * Posted to the UI thread to finish banner setup by calling finishInit on the adapter.
 */
package mo.gov.ssm.ssmic.adapter;

class BannerInitRunnable implements Runnable{
    final BannerPagerAdapter owner;

    BannerInitRunnable(BannerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finishInit();
    }
}

/*
 * Runs on the UI thread once every image has reported, making the remote banners the shown list
 * and then finishing setup.
 */
package mo.gov.ssm.ssmic.adapter;

class BannerRefreshRunnable implements Runnable {
    final BannerPagerAdapter owner;

    BannerRefreshRunnable(BannerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.banners = owner.remoteBanners;
        owner.finishInit();
    }
}

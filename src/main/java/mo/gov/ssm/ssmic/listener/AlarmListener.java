package mo.gov.ssm.ssmic.listener;

import mo.gov.ssm.ssmic.adapter.BannerPagerAdapter;

/**
 * Callback receiving the banner adapter once its banners are ready.
 */
public interface AlarmListener {
    void onBannersReady(BannerPagerAdapter ap);
}

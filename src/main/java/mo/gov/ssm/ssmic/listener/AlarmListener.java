package mo.gov.ssm.ssmic.listener;

import mo.gov.ssm.ssmic.adapter.BannerPagerAdapter;

/**
 * Callback receiving the banner adapter involved in the alarm.
 */
public interface AlarmListener {
    void onAlarm(BannerPagerAdapter ap);
}

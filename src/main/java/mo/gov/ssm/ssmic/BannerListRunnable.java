/*
 * Runs after the banner list request and always closes the progress indicator first. It then opens
 * the first list entry in FullWebActivity, passing the entry's title, its link and the
 * Love1selfTheme style.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import java.util.List;

import mo.gov.ssm.ssmic.model.Clinic;

class BannerListRunnable implements Runnable {
    final Love21RiskCallback outer;
    final int resultCode;
    final Object result;

    BannerListRunnable(Love21RiskCallback _callback, int _code, Object _result) {
        outer = _callback;
        resultCode = _code;
        result = _result;
    }

    @Override
    public void run() {
        outer.activity.dismissProgress();
        // A non-zero code, a null result or an empty list leaves the screen as it is. Entries
        // after the first are never used.
        if (resultCode == 0 && result != null) {
            List list = (List)result;
            if (list.size() > 0) {
                Clinic banner = (Clinic)list.get(0);
                Intent intent = new Intent(outer.baseActivity, FullWebActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_source", banner.getTitle());
                intent.putExtra("mo.gov.ssm.ssmic.k_data", banner.getLink());
                intent.putExtra("mo.gov.ssm.ssmic.k_theme", R.style.Love1selfTheme);
                outer.activity.startActivity(intent);
            }
        }
    }
}

/*
 * Supplies three pages to Love22SafeAdapter and inherits all of its stepping and styling. Its
 * middle page has one point, so that page's last row, the move-on row, is index 2.
 */
package mo.gov.ssm.ssmic.adapter;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;

/**
 * The window-period step-through page: moves on at step 0 row 1 and step 1 row 2, as
 * Love23WindowActivity accepts.
 */
public class Love23WindowAdapter extends Love22SafeAdapter {
    public Love23WindowAdapter(BaseListActivity context) {
        super(context, new int[][] {
                {R.string.love23Step0, R.string.start},
                {R.string.love23Step1, R.string.love23Step1Point1, R.string.loveNext},
                {R.string.love23Step2}});
    }
}

/*
 * Handles the loaded category list. It picks the entry whose name equals the localized catOther
 * string and stores that entry's id as the activity's default enquiry type. A failed request shows
 * the load error message instead.
 */
package mo.gov.ssm.ssmic;

import java.util.Iterator;
import java.util.List;

import mo.gov.ssm.ssmic.model.Notice;

class CategoryListRunnable implements Runnable {
    final HealthEducationCallback outer;
    final int resultCode;
    final Object result;

    CategoryListRunnable(HealthEducationCallback _callback, int _code, Object _result) {
        outer = _callback;
        resultCode = _code;
        result = _result;
    }

    @Override
    public void run() {
        outer.activity.dismissProgress();
        if (resultCode == 0 && result != null) {
            Iterator it = ((List)result).iterator();
            while (it.hasNext()) {
                Notice notice = (Notice)it.next();
                // Only the first match counts. If no name matches, defaultEnquiryType keeps
                // whatever value it had before.
                if (notice.getName().equals(outer.activity.getString(R.string.catOther))) {
                    outer.activity.defaultEnquiryType = notice.getId();
                    break;
                }
            }
        } else {
            outer.activity.showFormattedMessage(outer.activity.getString(R.string.errLoadData));
        }
    }
}

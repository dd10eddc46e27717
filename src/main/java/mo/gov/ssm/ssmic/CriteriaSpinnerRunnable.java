/*
 * Fills the category spinner of ViewAllRepliesCriteriaActivity from a loaded list of Notice items,
 * or shows a load error when the request failed or returned no data.
 */
package mo.gov.ssm.ssmic;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

import mo.gov.ssm.ssmic.model.Notice;

/**
 * Member methods are executed in UI thread
 */
class CriteriaSpinnerRunnable implements Runnable {
    // Members
    final Object data;
    final int code;
    final CriteriaCategoryCallback owner;

    CriteriaSpinnerRunnable(CriteriaCategoryCallback owner, int code, Object data) {
        this.owner = owner;
        this.code = code;
        this.data = data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Progress is dismissed before either branch, so the loading indicator ends on success and
        // on failure alike.
        owner.activity.dismissProgress();
        if (code == 0 && data != null) { //if result is success
            ArrayList<Notice> categories = (ArrayList<Notice>) data;
            // The "All" entry is inserted into the received list itself at index 0, so it becomes
            // the spinner's first and default choice.
            categories.add(0, Notice.create(owner.activity.getString(R.string.all)));
            ArrayAdapter<Notice> dataAdapter = new ArrayAdapter<>(owner.activity.baseActivity,
                    android.R.layout.simple_spinner_item, categories);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            owner.activity.categorySpinner.setAdapter(dataAdapter);
        } else {
            owner.activity.showFormattedMessage(owner.activity.getString(R.string.errLoadData));
        }
    }
}

/*
 * Routes a drug kiosk search result to the next screen. No items posts a not-found task, one item
 * opens its medicine page in a web view, and several items open a selection list. Each follow-up
 * is posted through the activity's postRunnable rather than started here directly.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

import android.content.Intent;

import java.util.ArrayList;

import mo.gov.ssm.ssmic.model.Item;

class ActivityHost implements ResultCallback {
    final DrugKioskSearchResultActivity activity;

    ActivityHost(DrugKioskSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, int code) {
        ArrayList items = (ArrayList) result;
        String medCode;
        int itemCount = 0;
        // A null result counts as zero items, so it takes the not-found path.
        if (items != null) {
            itemCount = items.size();
        }

        if (itemCount < 1) {
            activity.postRunnable(new NoDrugFoundTask(this));
        } else {
            Intent i;
            if (itemCount == 1) {
                Item item = (Item) items.get(0);
                medCode = item.getMedicalCode();
                String imgNo = item.getImageNumber();
                String medicineUrl = DrugKioskActivity.buildMedicineUrl(medCode, imgNo);

                i = new Intent(activity, FullWebActivity.class);
                i.putExtra("mo.gov.ssm.ssmic.k_source", activity.getString(R.string.drugKiosk));
                i.putExtra("mo.gov.ssm.ssmic.k_data", medicineUrl);

                activity.postRunnable(new StartActivityRunnable(this, i));
            } else {
                i = new Intent(activity, DrugKioskSelectActivity.class);
                // The whole result list goes in as a parcelable array extra, so each element must
                // be Parcelable at runtime.
                i.putParcelableArrayListExtra("mo.gov.ssm.ssmic.drugkioskselectactivity.k_items", items);

                activity.postRunnable(new StartActivityRunnable(this, i));
            }
        }
    }
}

/*
 * Receives the result of a drug handbook lookup and casts it to a Service. It builds an intent for
 * FullTextActivity that carries that Service and the handbook name as the source. The launch is
 * then handed to the activity through postRunnable.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Service;

class DrugHandbookCallback implements ResultCallback {

    final DrugHBResultActivity activity;

    DrugHandbookCallback(DrugHBResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, int responseCode) {

        Service service = (Service) result;
        Intent intent = new Intent(this.activity, FullTextActivity.class);
        intent.putExtra("mo.gov.ssm.ssmic.k_source", activity.getString(R.string.drugHandbook));
        intent.putExtra("mo.gov.ssm.ssmic.k_data", service);

        this.activity.postRunnable(new DrugHandbookLaunchTask(this, intent));

    }
}

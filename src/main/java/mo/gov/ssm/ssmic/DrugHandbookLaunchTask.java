/*
 * Runs after a drug handbook result arrives. It hides the progress indicator before it starts the
 * prepared intent on the owning callback's activity.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

class DrugHandbookLaunchTask implements Runnable {
    final DrugHandbookCallback owner;
    final Intent intent;

    DrugHandbookLaunchTask(DrugHandbookCallback owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        owner.activity.dismissProgress();
        owner.activity.startActivity(intent);
    }
}

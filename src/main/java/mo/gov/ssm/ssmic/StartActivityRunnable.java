/*
 * Runnable that opens a prepared Intent from the activity an ActivityHost holds, so the screen
 * change can be queued and run later as one step.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

class StartActivityRunnable implements Runnable {
    final ActivityHost owner;
    final Intent intent;

    StartActivityRunnable(ActivityHost owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The progress indicator is closed before the next screen opens.
        owner.activity.dismissProgress();
        owner.activity.startActivity(intent);
    }
}

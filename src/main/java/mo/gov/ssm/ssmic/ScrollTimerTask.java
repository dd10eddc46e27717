/*
 * A `Timer` task that calls `refreshUi` on the main activity each time the timer fires.
 */
package mo.gov.ssm.ssmic;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {
    final MainActivity activity;

    ScrollTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the `Timer`'s own thread, not the main thread.
        activity.refreshUi();
    }
}

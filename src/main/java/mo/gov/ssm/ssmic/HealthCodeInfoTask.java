package mo.gov.ssm.ssmic;

/**
 * Runs through the activity's handler after a code was looked up.
 */
class HealthCodeInfoTask implements Runnable {

    final HealthCodeInfoCallback owner;
    final Object data;
    final int status;

    HealthCodeInfoTask(HealthCodeInfoCallback owner, Object data, int status) {
        this.owner = owner;
        this.data = data;
        this.status = status;
    }

    @Override
    public void run() {
        owner.activity.showInfo(owner.code, data, status);
    }
}

/*
 * Closes the progress indicator on the owner's activity, then shows the no-drug-found toast.
 */
package mo.gov.ssm.ssmic;

class NoDrugFoundTask implements Runnable {
    final ActivityHost owner;

    NoDrugFoundTask(ActivityHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgress();
        owner.activity.showToast(R.string.NoDrugFound);
    }
}

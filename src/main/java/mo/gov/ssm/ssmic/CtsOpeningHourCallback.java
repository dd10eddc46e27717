package mo.gov.ssm.ssmic;

import e.a.a.a.c_2;

class CtsOpeningHourCallback implements c_2 {

    final CtsOpeningHourActivity activity;

    CtsOpeningHourCallback(CtsOpeningHourActivity activity) {
        this.activity = activity;
    }

    /**
     * No work is done here. The result and code are handed to OpeningHourRunnable through the
     * activity's postRunnable.
     */
    @Override
    public void a(Object result, int responseCode) {
        this.activity.postRunnable(new OpeningHourRunnable(this, responseCode, result));
    }

}

package mo.gov.ssm.ssmic;

import e.a.a.a.c_2;

class PregnancyGlycosuriaCallback implements c_2 {

    final PregnancyGlycosuriaActivity activity;

    PregnancyGlycosuriaCallback(PregnancyGlycosuriaActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the response code is forwarded. The result object is not used.
     */
    @Override
    public void a(Object result, int responseCode) {
        this.activity.postRunnable(new PregnancySaveResultTask(this, responseCode));
    }
}

package mo.gov.ssm.ssmic;

class SettingCallback implements e.a.a.a.c_2 {
    final SettingActivity activity;

    SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Wraps the result in a SettingTask and hands it to the activity's postToHandler.
     */
    @Override public void a(Object data, int code) {
        activity.postToHandler(new SettingTask(this, code, data));
    }
}

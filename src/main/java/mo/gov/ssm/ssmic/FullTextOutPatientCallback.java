/*
 * Handles the patient profile lookup for FullTextActivity. On success it builds an intent that
 * opens OutPatientStatusActivity with the profile and the activity's opStatusId, and in every case
 * it passes the code and the intent to handleResult.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PatientProfile;

class FullTextOutPatientCallback implements ResultCallback {
    // Members
    final FullTextActivity activity;

    FullTextOutPatientCallback(FullTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, int code) {
        Intent intent = null;
        // A success with no profile becomes code 90005 and closes this activity, so code 0 with
        // null data reaches handleResult as (90005, null). Any other failure code passes through
        // unchanged with a null intent.
        if (code == 0) { //if result is success
            if (data == null) {
                code = 90005;
                activity.finish();
            } else {
                PatientProfile patientProfile = (PatientProfile) data;
                intent = new Intent(activity, OutPatientStatusActivity.class);
                intent.putExtra("mo.gov.ssm.ssmic.k_data", patientProfile);
                intent.putExtra("mo.gov.ssm.ssmic.k_out_book_no", activity.opStatusId);
            }
        }
        activity.handleResult(code, intent);
    }
}

package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

import android.content.Intent;

import mo.gov.ssm.ssmic.model.CycleSummary;

/**
 * Turns the blood-level reply into an intent for CtsBloodLevelActivity. Only status 0 builds an
 * intent; any other status passes null.
 */
class CtsListItemListener implements ResultCallback
{
    final CtsActivity activity;

    CtsListItemListener(CtsActivity pActivity)
    {
        activity = pActivity;
    }

    @Override
    public void onResult(Object pResult, int pStatus)
    {
        Intent intent = null;

        if (pStatus == 0)
        {
            // Assumes the result is a CycleSummary.
            CycleSummary item = (CycleSummary) pResult;
            intent = new Intent(activity, CtsBloodLevelActivity.class);
            intent.putExtra("mo.gov.ssm.ssmic.k_data", item);
        }

        activity.handleResult(pStatus, intent);
    }
}

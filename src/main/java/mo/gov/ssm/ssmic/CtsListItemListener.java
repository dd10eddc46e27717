package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

import android.content.Intent;

import mo.gov.ssm.ssmic.model.CycleSummary;

/**
 * Passes list taps on to CtsActivity. Only position 0 builds an intent; other positions pass null.
 */
class CtsListItemListener implements ResultCallback
{
    final CtsActivity activity;

    CtsListItemListener(CtsActivity pActivity)
    {
        activity = pActivity;
    }

    @Override
    public void onResult(Object pItem, int pPos)
    {
        Intent intent = null;

        if (pPos == 0)
        {
            // Assumes the item at position 0 is a CycleSummary.
            CycleSummary item = (CycleSummary) pItem;
            intent = new Intent(activity, CtsBloodLevelActivity.class);
            intent.putExtra("mo.gov.ssm.ssmic.k_data", item);
        }

        activity.handleItemSelected(pPos, intent);
    }
}

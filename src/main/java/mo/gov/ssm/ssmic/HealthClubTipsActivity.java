/*
 * Tips menu for the health club with relax, eat and drink entries. Each tap calls requestData with
 * a category key, the health club theme, the set-reminder label and HealthClubReminderActivity.
 * The keys "hc_eat" and "hc_drink" are the ones HealthClubReminderActivity maps to its eat and
 * drink titles. "hc_relax" falls through to its relax title.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

/**
 * Health tips page
 */
public class HealthClubTipsActivity extends BaseListActivity {

    /**
     * Matched to icons by index, so both arrays must keep the same order.
     */
    private final int[] titles = new int[]{
            R.string.healthClubRelax,
            R.string.healthClubEat,
            R.string.healthClubDrink
    };
    private final int[] icons = new int[]{
            R.drawable.hc31relax,
            R.drawable.hc32eat,
            R.drawable.hc33drink
    };
    private IconListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new IconListAdapter(this,
                titles,
                icons);
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // An item is clicked
        switch ((Integer)getListView().getItemAtPosition(position)) {
            case R.string.healthClubDrink:
                requestData("hc_drink", R.style.HealthClubTheme,
                        R.string.healthClubSetReminder, HealthClubReminderActivity.class);
                break;
            case R.string.healthClubEat:
                requestData("hc_eat", R.style.HealthClubTheme,
                        R.string.healthClubSetReminder, HealthClubReminderActivity.class);
                break;
            case R.string.healthClubRelax:
                requestData("hc_relax", R.style.HealthClubTheme,
                        R.string.healthClubSetReminder, HealthClubReminderActivity.class);
                break;
            // Reached only for a title not listed above; it passes a null key.
            default:
                requestData(null, R.style.HealthClubTheme,
                        R.string.healthClubSetReminder, HealthClubReminderActivity.class);
                break;
        }
    }
}

/*
 * Health club menu listing six entries built from parallel title and icon arrays. A tap is
 * dispatched on the title resource id stored at that row. Enrolment and tips open their own
 * screens. The game, relax, survey and web entries call requestData with a content key, the health
 * club theme, 0 and null.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class HealthClubActivity extends BaseListActivity {
    /**
     * titles and icons are matched by index, so both arrays must keep the same length and order.
     */
    private final int[] titles = new int[]{
            R.string.healthClubEnroll,
            R.string.healthClubGame,
            R.string.healthClubUpAndRelax,
            R.string.healthClubSurvey,
            R.string.healthClubTips,
            R.string.healthClubWeb
    };
    private final int[] icons = new int[]{
            R.drawable.health_club_enroll,
            R.drawable.health_club_game,
            R.drawable.hc60relax,
            R.drawable.hc20survey,
            R.drawable.hc30tips,
            R.drawable.health_club_web
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setListAdapter(new IconListAdapter(this, titles, icons));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // An item is clicked
        Intent intent;
        // The row's item is its title resource id, so reordering the arrays does not change which
        // action a title triggers.
        switch ((Integer)getListView().getItemAtPosition(position)) {

            case R.string.healthClubEnroll:
                intent = new Intent(this, HealthClubRegisterIntroActivity.class);
                startActivity(intent);
                break;
            case R.string.healthClubGame:
                // These entries pass 0 and null for the last two arguments, unlike the tips
                // screen, which passes a reminder label and HealthClubReminderActivity.
                requestData("hc2020_game", R.style.HealthClubTheme, 0, null);
                break;
            case R.string.healthClubUpAndRelax:
                requestData("hc2019_relax", R.style.HealthClubTheme, 0, null);
                break;
            case R.string.healthClubSurvey:
                requestData("hc_de", R.style.HealthClubTheme, 0, null);
                break;
            case R.string.healthClubTips:
                intent = new Intent(this, HealthClubTipsActivity.class);
                startActivity(intent);
                break;
            case R.string.healthClubWeb:
                requestData("hc2020_web", R.style.HealthClubTheme, 0, null);
                break;
        }
    }
}

/*
 * Saves a reminder switch's new state and reschedules its alarm, updating the in-memory MonthYear,
 * the stored status and the alarm in that order.
 */
package mo.gov.ssm.ssmic.adapter;

import android.view.View;
import android.widget.Switch;

import mo.gov.ssm.ssmic.HealthClubReminderActivity;
import mo.gov.ssm.ssmic.model.MonthYear;
import mo.gov.ssm.ssmic.model.PreferencesManager;

class ReminderSwitchListener implements View.OnClickListener {
    final ReminderAdapter adapter;

    ReminderSwitchListener(ReminderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Switch aSwitch = (Switch) view;
        // The tag is the Integer position set in ReminderAdapter.getView, read back through its
        // text.
        int idx = Integer.parseInt(aSwitch.getTag().toString());
        MonthYear item = adapter.getItem(idx);
        item.setEnabled(aSwitch.isChecked());

        PreferencesManager.getInstance().saveHcStatus(adapter.clubCode, idx, aSwitch.isChecked());
        HealthClubReminderActivity.updateReminderAlarm(adapter.getActivity(), adapter.getClubCode(), idx, item, true);
    }
}

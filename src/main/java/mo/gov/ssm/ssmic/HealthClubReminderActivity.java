/*
 * Lists the health club reminder times for one category and keeps a daily repeating alarm in step
 * with each one. The category key from the launching intent picks the title and is given to
 * ReminderAdapter. Tapping a row opens ReminderTimePickerFragment, which reads that row's time,
 * writes the picked time back, saves it through PreferencesManager and calls updateReminderAlarm.
 * updateReminderAlarm is static, so it can run without this screen. Each alarm targets
 * AlarmBroadcastReceiver and is told apart by an action built from the club code and row position.
 */
package mo.gov.ssm.ssmic;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

import mo.gov.ssm.ssmic.adapter.ReminderAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.MonthYear;
import mo.gov.ssm.ssmic.model.PreferencesManager;

/**
 * Set reminder time for health club
 */
public class HealthClubReminderActivity extends BaseListActivity {

    /**
     * Also reached by a recreated picker fragment through the activity.
     */
    private ReminderAdapter adapter;

    /**
     * generate broadcaster pending intent action
     */
    private static String buildAlarmAction(String club, int position) {
        // Example: club "hc_eat" and position 1 give "mo.gov.ssm.ssmic.action.hc_eat.1". Every
        // alarm uses the same request code, so this action is what makes each club and row a
        // separate PendingIntent.
        return String.format(Locale.US, "mo.gov.ssm.ssmic.action.%s.%d", club, position);
    }

    /**
     * Update the alarm
     * @param changeMode true: schedule a valid reminder, cancel an invalid one
     *                   false: only schedule a valid reminder
     */
    public static void updateReminderAlarm(Context context, String club, int position,
                                           MonthYear reminder, boolean changeMode) {
        // 0: leave unchanged, 1: schedule, 2: cancel
        int alarmMode = 0;
        // changeMode true gives 1 when enabled and 2 when disabled. changeMode false gives 1 when
        // enabled and 0 when disabled, which leaves any existing alarm as it is.
        if (changeMode) {
            if (reminder.isEnabled()) {
                alarmMode = 1;
            } else {
                alarmMode = 2;
            }
        } else {
            if (reminder.isEnabled()) alarmMode = 1;
        }

        switch(alarmMode) {
          case 1:
            // Schedule alarm
            Calendar calendar = Calendar.getInstance();
            // Current time packed as hour*100+minute, e.g. 14:30 gives 1430, for the comparison in
            // reminder.isBefore.
            int nowTime = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
            if (reminder.isBefore(nowTime)) {
                // When isBefore reports true, the first trigger moves to the next day, so the
                // start time given to setRepeating is not already past.
                calendar.add(Calendar.DATE, 1);
            }
            calendar.set(Calendar.HOUR_OF_DAY, reminder.getHour());
            calendar.set(Calendar.MINUTE, reminder.getMinute());
            calendar.set(Calendar.SECOND, 0);

            // Register alarm
            Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
            intent.setAction(buildAlarmAction(club, position));
            // Extras carried to the receiver: type 2, and the club code under "hccat".
            intent.putExtra("type", 2);
            intent.putExtra("hccat", club);
            // FLAG_UPDATE_CURRENT swaps these extras into a matching pending intent if one already
            // exists.
            PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), 23456789, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Repeats every 24 hours from the first trigger; RTC_WAKEUP lets it wake the device.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),  AlarmManager.INTERVAL_DAY, pi);
            break;
          case 2:
            // Cancel alarm
            intent = new Intent(context, AlarmBroadcastReceiver.class);
            intent.setAction(buildAlarmAction(club, position));
            // Must match the scheduled intent's action, target class and request code so that
            // cancel finds it; extras take no part in that match.
            PendingIntent pi2 = PendingIntent.getBroadcast(context.getApplicationContext(), 23456789, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am2.cancel(pi2);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cat = getIntent().getStringExtra("mo.gov.ssm.ssmic.k_cat");

        int category;
        // "hc_eat" gives 0, "hc_drink" gives 1 and anything else gives -1, which selects the relax
        // title.
        switch (cat) {
            case "hc_eat":
                category = 0;
                break;
            case "hc_drink":
                category = 1;
                break;
            default:
                category = -1;
                break;
        }
        setTitle(getString(category == 0 ? R.string.healthClubEat :
                category == 1 ? R.string.healthClubDrink :
                        R.string.healthClubRelax));

        // The raw key, not the category number, goes to the adapter.
        adapter = new ReminderAdapter(this, cat);
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Show picker
        DialogFragment fragment = new ReminderTimePickerFragment(adapter, position);
        fragment.show(getFragmentManager(), "timePicker");
    }

    /**
     * Dialog fragment for picking the hour and minute
     */
    public static class ReminderTimePickerFragment extends DialogFragment
    implements TimePickerDialog.OnTimeSetListener {
        private MonthYear reminder;
        private int position;
        private ReminderAdapter adapter;

        /**
         * Used by the framework when it recreates the fragment; adapter stays null then, which is
         * what onCreateDialog checks.
         */
        public ReminderTimePickerFragment() {
        }

        public ReminderTimePickerFragment(ReminderAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
            reminder = adapter.getItem(position);
            // The framework recreates the fragment with the constructor above: the row comes back
            // from here.
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            setArguments(arguments);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (adapter == null) {
                // recreated: the row is the same one of the new screen's list
                adapter = ((HealthClubReminderActivity) getActivity()).adapter;
                position = getArguments().getInt("position");
                reminder = adapter.getItem(position);
            }
            // Row text is "HH:MM"; "07:30" gives 7 and 30 as the picker's starting time, and true
            // selects 24-hour display.
            String[] reminderTexts = reminder.getText().split(":");
            int hrs = Integer.parseInt(reminderTexts[0]);
            int mins = Integer.parseInt(reminderTexts[1]);
            TimePickerDialog tmPicker = new TimePickerDialog(getActivity(), this,
                    hrs, mins, true);
            // The dialog is its own click listener: the positive button reports the time through
            // onTimeSet and the negative one just closes.
            tmPicker.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.done), tmPicker);
            tmPicker.setButton(DialogInterface.BUTTON_NEGATIVE, getText(R.string.cancel), tmPicker);
            return tmPicker;
        }

        /**
         *  When the time is picked from the dialog
         * @param view The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute    The minute that was set.
         */
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Store the chosen time and update the alarm
            reminder.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            // Redraws the list so the row shows the text set just above.
            adapter.notifyDataSetChanged();

            PreferencesManager preferenceStore = PreferencesManager.getInstance();
            // Saved under club code and row position, the same pair that names the alarm.
            preferenceStore.saveHcTime(adapter.getClubCode(), position, reminder.getText());
            // With changeMode false, a disabled reminder only has its new time stored; no alarm is
            // created or cancelled for it.
            updateReminderAlarm(adapter.getActivity(), adapter.getClubCode(), position, reminder, false);
        }
    }
}

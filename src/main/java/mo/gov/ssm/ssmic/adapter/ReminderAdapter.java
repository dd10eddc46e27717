/*
 * Shows a club's health-check reminders as rows with a time label and an on/off switch. The
 * reminders are read once from PreferencesManager for the given club code when the adapter is
 * built. Each row's switch gets a ReminderSwitchListener, which finds its reminder through the
 * position stored in the switch's tag.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.MonthYear;
import mo.gov.ssm.ssmic.model.PreferencesManager;

public class ReminderAdapter extends ActivityListAdapter {
    /**
     * Package-private because ReminderSwitchListener reads it directly to save the status.
     */
    String clubCode;
    private MonthYear[] items;

    public ReminderAdapter(BaseListActivity context, String inputClubCode) {
        super(context);
        clubCode = inputClubCode;
        PreferencesManager pm = PreferencesManager.getInstance();
        // Later switch changes update these same objects, so rebinding shows the new state without
        // rereading preferences.
        items = pm.getHcReminders(inputClubCode);
    }

    public String getClubCode() {
        return clubCode;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public MonthYear getItem(int position) {
        return items[position];
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = view;
        if(rowView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ReminderViewHolder holder = new ReminderViewHolder();
            rowView = inflater.inflate(R.layout.health_club_reminder_listitem, viewGroup, false);

            holder.label = (TextView) rowView.findViewById(R.id.lbTime);
            holder.toggle = (Switch) rowView.findViewById(R.id.swStatus);

            // There is one listener per inflated row. It stays with the switch when the row is
            // recycled, so it must read the position from the tag instead of holding one.
            holder.toggle.setOnClickListener(new ReminderSwitchListener(this));

            rowView.setTag(holder);
        }

        MonthYear item = getItem(position);
        ReminderViewHolder holder = (ReminderViewHolder) rowView.getTag();
        // the switch's tag holds the position its listener acts on
        holder.toggle.setTag(position);
        holder.label.setText(item.getText());
        // setChecked does not fire the click listener, so binding a row never saves or reschedules
        // anything.
        holder.toggle.setChecked(item.isEnabled());

        return rowView;
    }

    static class ReminderViewHolder {
        public TextView label;
        public Switch toggle;
    }
}

/*
 * Shows one triage level's emergency queue figures in four rows: the level as a Roman numeral, the
 * handling count, the registration time and the waiting count. The constructor takes the area code
 * and level from a ContactInfo. It then starts a HospitalApi queue-status request whose reply goes
 * to OptionLoadCallback along with this adapter. Rows stay blank until data is set and the level
 * is one of 2, 3 or 4.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ContactInfo;
import mo.gov.ssm.ssmic.model.LocalizedStrings;

/**
 * Shows four fixed rows for a single triage level, taken from the selector's level.
 */
public class WaitingQueueAdapter extends ActivityListAdapter {
    private mo.gov.ssm.ssmic.api.HospitalApi service;
    /**
     * 0 means no known level; otherwise it is 2, 3 or 4, matching the triage level number.
     */
    private int level = 0;
    /**
     * Package-private so code in this package can set the reply; it is null until then.
     */
    LocalizedStrings data;
    private String queueCode;

    public WaitingQueueAdapter(BaseListActivity context, ContactInfo contactInfo) {
        super(context);
        // The area code is sent as "era".
        queueCode = contactInfo.getAreaCode();
        // Only the levels "2", "3" and "4" set a level. Any other value leaves level at 0,
        // and getView then never fills in row text.
        if (contactInfo.getLevel().equals("2")) {
            level = 2;
        } else if (contactInfo.getLevel().equals("3")) {
            level = 3;
        } else if (contactInfo.getLevel().equals("4")) {
            level = 4;
        }

        data = null;
        service = new mo.gov.ssm.ssmic.api.HospitalApi(context);
        loadData();
    }

    /**
     * Called from the constructor; calling it again repeats the request for the same queueCode.
     */
    public void loadData() {
        service.getEmrQueueStatus(queueCode, new OptionLoadCallback(this));
    }

    @Override
    public int getCount() {
        // Fixed row count; each row's meaning comes from its position, not from data.
        return 4;
    }

    @Override
    public LocalizedStrings getItem(int i) {


        // There is no per-row item; getView reads data directly.
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        if(rowView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            WaitingViewHolder holder = new WaitingViewHolder();

            // Built-in two-line layout: text1 holds the label and text2 the large blue value.
            rowView = inflater.inflate(android.R.layout.simple_list_item_2, viewGroup, false);
            holder.title = ((TextView) rowView.findViewById(android.R.id.text1));
            holder.subtitle = ((TextView) rowView.findViewById(android.R.id.text2));

            holder.subtitle.setTextSize(16);

            holder.subtitle.setTextSize(30);
            holder.subtitle.setTextColor(getActivity().getResources().getColor(R.color.blue));

            holder.title.setGravity(Gravity.CENTER);
            holder.subtitle.setGravity(Gravity.CENTER);

            rowView.setTag(holder);
        }

        WaitingViewHolder holder = (WaitingViewHolder) rowView.getTag();
        // Rows stay blank while data is null; the level check matches the constructor's three
        // cases.
        if(data != null && level > 1 && level < 5) {
            // levels 2..4 map to data indexes 0..2
            int idx = level - 2;
            switch(i) {
                case 0:
                    String level123 = "";
                    // E.g. level 3 gives "III" here and idx 1 for the three data rows.
                    switch(level) {
                        case 2:
                            level123 = "II";
                            break;

                        case 3:
                            level123 = "III";
                            break;

                        case 4:
                            level123 = "IV";
                            break;
                    }

                    holder.title.setText(getActivity().getString(R.string.triageLevel));
                    holder.subtitle.setText(level123);
                    break;

                case 1:
                    holder.title.setText(getActivity().getString(R.string.handlingPeople));
                    holder.subtitle.setText(data.getHandlingCount(idx));
                    break;

                case 2:
                    holder.title.setText(getActivity().getString(R.string.examRegTime));
                    holder.subtitle.setText(data.getRegistrationTime(idx));
                    break;

                case 3:
                    holder.title.setText(getActivity().getString(R.string.waitingPeople));
                    holder.subtitle.setText(data.getWaitingCount(idx));
                    break;
            }
        }

        return rowView;
    }

    static class WaitingViewHolder {
        public TextView title;
        public TextView subtitle;
    }
}

/*
 * Lists emergency queue figures for three triage levels as six rows, alternating a level header
 * with that level's waiting count. The constructor asks HospitalApi for the queue status of
 * queueCode. QueueLoadCallback stores the result in data and calls refresh; until then data is
 * null and the figure rows get no text. getView picks the layout by getItemViewType. The row whose
 * level matches levelCode also shows the registration time and gets a highlighted border.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.LocalizedStrings;

public class QueueAdapter extends ActivityListAdapter {
    /**
     * Compared as a string against "2", "3" or "4" to pick the row to highlight; any other value
     * highlights none.
     */
    private String levelCode;
    private String queueCode;
    private mo.gov.ssm.ssmic.api.HospitalApi service;
    /**
     * Package-private so QueueLoadCallback can set it; read by index 0 to 2 for levels II to IV.
     */
    LocalizedStrings data;
    private BaseListActivity context;

    public QueueAdapter(BaseListActivity context, String queueCode, String levelCode) {
        super(context);
        this.queueCode = queueCode;
        this.levelCode = levelCode;
        this.context = context;

        data = null;
        service = new mo.gov.ssm.ssmic.api.HospitalApi(context);
        // The request starts as soon as the adapter is built; calling loadData again repeats it
        // for the same queueCode.
        loadData();
    }

    public void loadData() {
        service.getEmrQueueStatus(queueCode, new QueueLoadCallback(this));
    }

    @Override
    public int getCount() {
        // Fixed at three levels times two rows and independent of data, so the headers show before
        // the figures arrive.
        return 6;
    }

    @Override
    public LocalizedStrings getItem(int i) {
        // Rows are built from data by position, so there is no per-row item to return.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // even rows are level headers, odd rows show the queue figures
        int viewType = 0;
        if(position % 2 == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // With two view types the list hands back only a recycled view of the same type, so the
        // holder fields match the layout chosen below.
        int viewType = getItemViewType(i);
        View rowView = view;
        if(rowView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            QueueViewHolder holder = new QueueViewHolder();

            if(viewType == 0) {
                rowView = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
                holder.title = ((TextView) rowView.findViewById(android.R.id.text1));

                holder.title.setTextSize(16);
                holder.title.setBackgroundResource(R.color.lightgray);
            } else {
                rowView = inflater.inflate(R.layout.simple_left_right, viewGroup, false);
                holder.title = ((TextView) rowView.findViewById(R.id.left_text));
                holder.subtitle = ((TextView) rowView.findViewById(R.id.right_text));

                holder.title.setTextSize(18);
                holder.subtitle.setTextSize(18);
                holder.subtitle.setTextColor(getActivity().getResources().getColor(R.color.blue));
            }

            rowView.setTag(holder);
        }

        QueueViewHolder holder = (QueueViewHolder) rowView.getTag();

        if(viewType == 0) {
            String title = "";
            switch(i) {
                case 0:
                        title = String.format("%s II (%s)",
                                getActivity().getString(R.string.triageLevel),
                                getActivity().getString(R.string.triageLevel2));
                        break;

                case 2:
                    title = String.format("%s III (%s)",
                            getActivity().getString(R.string.triageLevel),
                            getActivity().getString(R.string.triageLevel3));
                    break;

                case 4:
                    title = String.format("%s IV (%s)",
                            getActivity().getString(R.string.triageLevel),
                            getActivity().getString(R.string.triageLevel4));
                    break;
            }
            holder.title.setText(title);
        } else {
            if (data != null) {
                // Odd positions 1, 3 and 5 become indexes 0, 1 and 2; e.g. position 3 gives idx 1
                // and level "3".
                int idx = i / 2;

                holder.title.setText(getActivity().getString(R.string.waitingPeople));
                // Plain row with the waiting count only; it is overwritten below when this is the
                // user's level.
                holder.subtitle.setText(data.getWaitingCount(idx));

                String thisLevel = "";
                switch (idx) {
                    case 0:
                        thisLevel = "2";
                        break;

                    case 1:
                        thisLevel = "3";
                        break;

                    case 2:
                        thisLevel = "4";
                        break;
                }

                // a recycled row may still carry another level's highlight
                rowView.setBackground(null);
                // the user's own level also shows the registration time and is highlighted
                if (levelCode.equals(thisLevel)) {
                    holder.title.setText(getActivity().getString(R.string.waitingPeople) + String.format("\n%s",
                            getActivity().getString(R.string.examRegTime)));
                    // Both sides get two lines so the registration time lines up with its label.
                    holder.subtitle.setText(data.getWaitingCount(idx)
                            + String.format("\n%s", data.getRegistrationTime(idx)));

                    rowView.setBackground(getActivity().getResources().getDrawable(R.drawable.border_blue_light_blue_bg));
                }
            }
        }

        return rowView;
    }

    static class QueueViewHolder {
        public TextView title;
        public TextView subtitle;
    }
}

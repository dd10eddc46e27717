/*
 * Shows seminar entries mixed with month header rows in one list. The constructor starts the
 * education request, and SeminarListCallback swaps in the result and calls refresh, so the list is
 * empty until then. Each entry picks its own kind of row: getItemViewType returns its row type,
 * and getView inflates the header or detail layout from isHeader.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.EducationApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.QueueStatus;

public class SeminarAdapter extends ActivityListAdapter {
    /**
     * Starts empty, so getCount is 0 before the request answers.
     */
    List<QueueStatus> seminars = new ArrayList<QueueStatus>();

    static class SeminarViewHolder {
        public TextView nameText;
        public TextView dateText;
        public TextView quotaText;
    }

    public SeminarAdapter(BaseListActivity activity) {
        super(activity);
        EducationApi mEducationApi = new EducationApi(activity);
        mEducationApi.getEducation(new SeminarListCallback(this));
    }

    @Override
    public int getCount() {
        return seminars.size();
    }

    @Override
    public QueueStatus getItem(int position) {
        return seminars.get(position);
    }

    /**
     * Two kinds of row; since ListView accepts view types from 0 to getViewTypeCount() - 1, every
     * getRowType must be 0 or 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The entry's row type is used directly as the view type.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getRowType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = null;
        SeminarViewHolder holder = null;
        QueueStatus entry = seminars.get(position);

        // The layout is chosen only when inflating. A recycled view comes back only for the same
        // view type, so this relies on getRowType matching isHeader. A header holder leaves
        // dateText and quotaText null.
        if (convertView == null) {
            holder = new SeminarViewHolder();

            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (entry.isHeader()) {
                convertView = inflater.inflate(R.layout.seminar_header, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.seminar_detail, parent, false);

                holder.dateText = (TextView) convertView.findViewById(R.id.lbDate);
                holder.quotaText = (TextView) convertView.findViewById(R.id.lbQuota);
            }

            holder.nameText = (TextView) convertView.findViewById(R.id.lbName);

            convertView.setTag(holder);
        } else {
            holder = (SeminarViewHolder) convertView.getTag();
        }

        // Header rows show "year/month". Seminar rows fill name, date and quota.
        if (entry.isHeader()) {
            holder.nameText.setText(entry.getYear() + "/" +entry.getMonth());
        } else {
            holder.nameText.setText(entry.getName());
            holder.dateText.setText(entry.getDate() + " " + entry.getTimeDescription());
            // Quota 5, for example, shows as the availableQuota label, a colon and 5.
            holder.quotaText.setText(getActivity().getString(R.string.availableQuota) + ":" + entry.getQuota());
        }

        return convertView;
    }
}

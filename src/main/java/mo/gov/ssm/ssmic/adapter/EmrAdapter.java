/*
 * Shows grouped records as one list: a fixed header row, then for each kept group a group row
 * followed by that group's records. loadData clears the three lists and starts a two-step load.
 * ServiceGroupCallback stores every group, then SeminarGroupCallback attaches records, fills
 * filteredGroups and calls refresh. getCount, getItem and groupIndexOf all walk filteredGroups
 * with the same position arithmetic. getItemViewType builds on getItem to tell header, group and
 * record rows apart for getView.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.HospitalApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Record;
import mo.gov.ssm.ssmic.model.RecordBundle;

public class EmrAdapter extends ActivityListAdapter {

    /**
     * Issues both requests of the load; the callbacks reach it through their owner field.
     */
    HospitalApi loader;
    /**
     * Groups actually shown, in the order SeminarGroupCallback appended them; every position
     * calculation walks this list.
     */
    List<RecordBundle> filteredGroups;
    /**
     * All groups from the first request, before filtering.
     */
    List<RecordBundle> sourceGroups;
    /**
     * All records from the second request; SeminarGroupCallback splits them over the groups.
     */
    List<Record> records;
    BaseListActivity activity;

    /**
     * Caches the five text views of one inflated row, so recycled rows skip findViewById.
     */
    static class EmrViewHolder {
        public TextView leftText;
        public TextView rightText;
        public TextView leftSubtitle;
        public TextView rightSubtitle;
        public TextView remarkText;
    }

    public EmrAdapter(BaseListActivity activity) {
        super(activity);
        this.activity = activity;
        this.loader = new HospitalApi(activity);

        this.loadData();
    }

    /**
     * Turns a four-character time such as "0930" into "09:30"; null or any other length is
     * returned unchanged, so "930" stays "930".
     */
    private String formatTime(String time) {
        if (time == null) {
            return time;
        }

        if (time.length() != 4) {
            return time;
        }

        return String.format("%s:%s", time.substring(0, 2), time.substring(2, 4));
    }

    /**
     * Maps a row position to the index of the group it falls in, using the same walk as getItem:
     * group i's row sits at orgCount + 1 and its records follow, where orgCount counts the rows of
     * earlier groups. Returns -1 for position 0 or past the end. With group sizes 2 and 3,
     * position 5 gives 1.
     */
    public int groupIndexOf(int position) {
        int orgCount = 0;

        for (int i = 0; i < filteredGroups.size(); i++) {
            // Only position 0 (the header) can reach this, since a later position would already
            // have matched an earlier group.
            if (position <= orgCount) {
                // not found
                break;
            } else if (position <= orgCount + 1 + filteredGroups.get(i).getRecords().size()) {
                return i;
            } else {
                // Skip this group's records plus its own row.
                orgCount += filteredGroups.get(i).getRecords().size();
                orgCount++;
            }
        }

        return -1;
    }

    /**
     * True if any record in a shown group is visible; the break only leaves the inner loop, but
     * once set the flag never goes back to false.
     */
    public boolean hasOpenTime() {
        boolean hasTime = false;

        for (int i = 0; i < filteredGroups.size(); i++) {
            for (int j = 0; j < filteredGroups.get(i).getRecords().size(); j++) {
                if (filteredGroups.get(i).getRecords().get(j).isVisible()) {
                    hasTime = true;
                    break;
                }
            }
        }
        return hasTime;
    }


    /**
     * Same scan as hasOpenTime but on isEnabled, deciding whether the header shows the update-time
     * caption.
     */
    public boolean hasUpdateTime() {
        boolean hasTime = false;

        for (int i = 0; i < filteredGroups.size(); i++) {
            for (int j = 0; j < filteredGroups.get(i).getRecords().size(); j++) {
                if (filteredGroups.get(i).getRecords().get(j).isEnabled()) {
                    hasTime = true;
                    break;
                }
            }
        }
        return hasTime;
    }

    /**
     * The lists are replaced before the request, so the callbacks fill fresh lists and rows from
     * an earlier load are not kept. Until refresh is called only the header row exists.
     */
    public void loadData() {
        this.filteredGroups = new ArrayList<>();
        this.sourceGroups = new ArrayList<>();
        this.records = new ArrayList<>();

        this.loader.getSummaryGroup(new ServiceGroupCallback(this));
    }

    @Override
    public int getCount() {

        // Starts at 1 for the header row. Group sizes 2 and 3 give 1 + 3 + 4 = 8 rows; with no
        // groups only the header is counted.
        int rowCount = 1;
        for (int i = 0; i < filteredGroups.size(); i++) {

            // the group
            rowCount++;

            // the group items
            rowCount += filteredGroups.get(i).getRecords().size();
        }

        return rowCount;
    }

    /**
     * Returns the record at a row, or null for the header and for group rows. Trace with sizes 2
     * and 3 at position 5: group 0 ends at row 3, so orgCount becomes 3. Group 1 covers rows 4 to
     * 7, and 5 is not its group row 4, so record 5 - 3 - 2 = 0 is returned.
     */
    @Override
    public Record getItem(int position) {

        int orgCount = 0;

        for (int i = 0; i < filteredGroups.size(); i++) {
            if (position <= orgCount) {
                // not found
                break;
            } else if (position <= orgCount + 1 + filteredGroups.get(i).getRecords().size()) {
                // the group
                if (position == orgCount + 1) {
                    return null;
                }

                // The offset 2 skips this group's own row and the one-row shift that orgCount
                // starts from.
                return filteredGroups.get(i).getRecords().get(position - orgCount - 2);
            } else {
                orgCount += filteredGroups.get(i).getRecords().size();
                orgCount++;
            }
        }

        return null;
    }

    /**
     * 0 is the header, 1 a group row (where getItem gives null), 2 a record row. Position 0 is
     * tested first because getItem also returns null there.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        if (getItem(position) == null) {
            return 1;
        }

        return 2;
    }

    /**
     * Every style is reset on each call, because a recycled view may still carry the colours,
     * sizes or hidden subtitles of a different kind of row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = null;
        EmrViewHolder holder = null;

        if (convertView == null) {
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            holder = new EmrViewHolder();

            convertView = inflater.inflate(R.layout.simple_left_right_with_subtitle, parent,
                    false);

            holder.leftText = (TextView) convertView.findViewById(R.id.left_text);
            holder.rightText = (TextView) convertView.findViewById(R.id.right_text);
            holder.leftSubtitle = (TextView) convertView.findViewById(R.id.left_subtitle_text);
            holder.rightSubtitle = (TextView) convertView.findViewById(R.id.right_subtitle_text);
            holder.remarkText = (TextView) convertView.findViewById(R.id.remark_text);

            convertView.setTag(holder);
        } else {
            holder = (EmrViewHolder) convertView.getTag();
        }

        // The remark line is hidden on every row of this list.
        holder.remarkText.setVisibility(View.GONE);
        holder.leftText.setTextSize(18);
        holder.rightText.setTextSize(18);
        holder.leftSubtitle.setTextSize(14);
        holder.rightSubtitle.setTextSize(14);
        holder.leftText.setGravity(Gravity.LEFT);
        holder.leftSubtitle.setGravity(Gravity.LEFT);
        holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.black));
        holder.rightText.setTextColor(getActivity().getResources().getColor(R.color.darkGreen));
        holder.leftSubtitle.setTextColor(getActivity().getResources().getColor(R.color.middleGray));
        holder.rightSubtitle.setTextColor(getActivity().getResources().getColor(R.color.middleGray));
        convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        holder.leftSubtitle.setVisibility(View.VISIBLE);
        holder.rightSubtitle.setVisibility(View.VISIBLE);

        if (getItemViewType(position) == 0) {
            holder.leftText.setText(R.string.emrArea);
            holder.rightText.setText(R.string.waitingCount);

            if (this.hasOpenTime()) {
                holder.leftSubtitle.setText(R.string.todayOpenTime);
            } else {
                holder.leftSubtitle.setText(" ");
            }

            if (this.hasUpdateTime()) {
                holder.rightSubtitle.setText(R.string.dataUpdateTime);
            } else {
                holder.rightSubtitle.setText(" ");
            }

            convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.lightOrange));

            // Subtitles are hidden only when neither caption applies, so a header with just one
            // caption keeps a blank placeholder on the other side.
            if (!(this.hasOpenTime() || this.hasUpdateTime())) {
                holder.leftSubtitle.setVisibility(View.GONE);
                holder.rightSubtitle.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == 1) {
            // For positions below getCount, a null getItem past position 0 means a group row, so
            // groupIndexOf finds a real group here.
            holder.leftText.setText(filteredGroups.get(groupIndexOf(position)).getTitle());
            holder.rightText.setText(" ");
            holder.leftSubtitle.setText(filteredGroups.get(groupIndexOf(position)).getSubtitle());
            holder.rightSubtitle.setText(" ");

            if (this.activity.isBlank(filteredGroups.get(groupIndexOf(position)).getSubtitle())) {
                holder.leftSubtitle.setVisibility(View.GONE);
                holder.rightSubtitle.setVisibility(View.GONE);
            }

            convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.lightBlue));

        } else {
            // Right subtitle is empty when the record is not enabled. It is the formatted id when
            // the record is enabled, the id is non-blank and the remark is "False", and "--"
            // otherwise. Right text is the rest label for remark "True", the district for "False",
            // else "--".
            boolean isOpen = getItem(position).isEnabled();
            String rightText = "--";
            String rightSubtitle = "--";

            if (!isOpen) {
                rightSubtitle = "";
            } else if (!this.activity.isBlank(getItem(position).getId()) && getItem(position).getRemark().equals("False")) {
                rightSubtitle = formatTime(getItem(position).getId());
            }

            if (getItem(position).getRemark().equals("True")) {
                rightText = (String) getActivity().getResources().getText(R.string.rest);
            } else if (getItem(position).getRemark().equals("False")) {
                rightText = getItem(position).getDistrict();
            }

            holder.leftText.setText(getItem(position).getWebsite());
            holder.rightText.setText(rightText);
            holder.leftSubtitle.setText(getItem(position).getPhoto());

            holder.rightSubtitle.setText(rightSubtitle);

            // Subtitles are dropped only when there is neither a photo line nor an enabled record.
            if (this.activity.isBlank(getItem(position).getPhoto()) && !getItem(position).isEnabled()) {
                holder.leftSubtitle.setVisibility(View.GONE);
                holder.rightSubtitle.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * No row of this list reacts to clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}

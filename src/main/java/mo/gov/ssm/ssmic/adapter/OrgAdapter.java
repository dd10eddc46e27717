/*
 * Shows one list of records under a header row, for one of two record sets chosen by type: "1" and
 * "2" load from different summary calls and remark keys. loadData starts the load, and the
 * matching load callback fills entries and asks RemarkApi for the summary text. The summary
 * callback then sets summary and summaryReady and calls refresh. Position 0 is always the header,
 * and position n shows entries[n - 1]. getView builds the header from the type and summary, and
 * each record row from the record's fields and describeRange.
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
import mo.gov.ssm.ssmic.api.RemarkApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Record;

public class OrgAdapter extends ActivityListAdapter {

    private HospitalApi loader;
    /**
     * Replaced as a whole by the load callbacks on success.
     */
    List<Record> entries;
    RemarkApi summaryLoader;
    /**
     * Header remark text; null until the summary request succeeds.
     */
    String summary;
    /**
     * Set once the summary request has answered, whether or not it succeeded; only after that can
     * the header hide an empty remark.
     */
    boolean summaryReady;
    /**
     * Selects the requests and header labels; any value other than "1" or "2" starts no load,
     * leaving only the header row.
     */
    private String type;
    BaseListActivity activity;

    static class OrgViewHolder {
        public TextView leftText;
        public TextView rightText;
        public TextView leftSubtitle;
        public TextView rightSubtitle;
        public TextView remarkText;
    }

    public OrgAdapter(BaseListActivity activity, String type) {
        super(activity);
        this.activity = activity;

        this.type = type;
        this.entries = new ArrayList<>();
        this.loader = new HospitalApi(activity);
        this.summaryLoader = new RemarkApi(activity);

        this.summaryReady = false;

        this.loadData();
    }

    /**
     * "1330" becomes "13:30"; null or any length other than four is returned as is.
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
     * True if any entry is visible; decides whether the header shows the open-time caption.
     */
    public Boolean hasOpenTime() {
        Boolean hasTime = false;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).isVisible()) {
                hasTime = true;
            }
        }

        return hasTime;
    }

    /**
     * Builds up to two time ranges for a row: nameZh to phone, then nameEn to fax. A range is
     * added only when its start is neither "--" nor blank, and " ~ " goes between them only when
     * both are present. With "0900", "1300", "1400", "1800" the result is "09:00-13:00 ~
     * 14:00-18:00". With nameEn "--" it is only "09:00-13:00", and with both starts missing it is
     * an empty string.
     */
    public String describeRange(int position) {
        String range = "";
        if (!getItem(position).getNameZh().equals("--") && !this.activity.isBlank(getItem(position).getNameZh())) {
            range = String.format("%s-%s", formatTime(getItem(position).getNameZh()), formatTime(getItem(position).getPhone()));
        }

        if (!getItem(position).getNameZh().equals("--") && !getItem(position).getNameEn().equals("--") && !this.activity.isBlank(getItem(position).getNameZh()) && !this.activity.isBlank(getItem(position).getNameEn())) {
            range += " ~ ";
        }

        if (!getItem(position).getNameEn().equals("--") && !this.activity.isBlank(getItem(position).getNameEn())) {
            range += String.format("%s-%s", formatTime(getItem(position).getNameEn()), formatTime(getItem(position).getFax()));
        }

        return range;
    }


    /**
     * True if any entry is enabled; decides whether the header shows the update-time caption.
     */
    public Boolean hasUpdateTime() {
        Boolean hasTime = false;

        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).isEnabled()) {
                hasTime = true;
            }
        }

        return hasTime;
    }

    /**
     * Type "1" uses getPhcSummary and the "phcsummary" remark. Type "2" uses getNgoSummary and
     * "ngosummary".
     */
    public void loadData() {
        if (this.type.equals("1")) {
            this.loader.getPhcSummary(new PhcLoadCallback(this));
        } else if (this.type.equals("2")) {
            this.loader.getNgoSummary(new NgoLoadCallback(this));
        }
    }

    @Override
    public int getCount() {
        // One extra row for the header; with no entries only the header is shown.
        return entries.size() + 1;
    }

    /**
     * Position 0 has no record (it would index -1), so the header must be handled before calling
     * this, as getView does through getItemViewType.
     */
    @Override
    public Record getItem(int position) {
        return entries.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = null;
        OrgViewHolder holder = null;

        if (convertView == null) {
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            holder = new OrgViewHolder();

            convertView = inflater.inflate(R.layout.simple_left_right_with_subtitle, parent,
                    false);

            holder.leftText = (TextView) convertView.findViewById(R.id.left_text);
            holder.rightText = (TextView) convertView.findViewById(R.id.right_text);
            holder.leftSubtitle = (TextView) convertView.findViewById(R.id.left_subtitle_text);
            holder.rightSubtitle = (TextView) convertView.findViewById(R.id.right_subtitle_text);
            holder.remarkText = (TextView) convertView.findViewById(R.id.remark_text);

            convertView.setTag(holder);
        } else {
            holder = (OrgViewHolder) convertView.getTag();
        }

        // Every style is reset per call, since a recycled view may come from the header or a
        // record row. The remark colour is red here and switched to grey for record rows below.
        holder.leftText.setTextSize(18);
        holder.rightText.setTextSize(18);
        holder.leftSubtitle.setTextSize(14);
        holder.rightSubtitle.setTextSize(14);
        holder.remarkText.setTextSize(14);
        holder.leftText.setGravity(Gravity.LEFT);
        holder.leftSubtitle.setGravity(Gravity.LEFT);
        holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.black));
        holder.rightText.setTextColor(getActivity().getResources().getColor(R.color.darkGreen));
        holder.leftSubtitle.setTextColor(getActivity().getResources().getColor(R.color.middleGray));
        holder.rightSubtitle.setTextColor(getActivity().getResources().getColor(R.color.middleGray));
        holder.remarkText.setTextColor(getActivity().getResources().getColor(R.color.red));
        holder.remarkText.setGravity(Gravity.LEFT);
        convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        if (getItemViewType(position) == 0) {
            if (this.type.equals("1")) {
                holder.rightText.setText(R.string.waitingCount);
                holder.leftText.setText(R.string.phcName);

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

                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.lightGreen));
            } else if (this.type.equals("2")) {
                holder.leftText.setText(R.string.orgName);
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

                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.lightBlue));
            }

            // Before summaryReady is set, the remark stays visible even while summary is still
            // null; after that, a blank summary hides it.
            if (this.activity.isBlank(this.summary) && this.summaryReady) {
                holder.remarkText.setVisibility(View.GONE);
            } else {
                // a recycled row may have hidden the remark before
                holder.remarkText.setVisibility(View.VISIBLE);
                holder.remarkText.setText(this.summary);
            }
        } else {
            holder.remarkText.setTextColor(getActivity().getResources().getColor(R.color.middleGray));

            // Right subtitle is empty for a record that is not enabled. It is the formatted id
            // when the record is enabled, the id is non-blank and the remark is "False", and "--"
            // otherwise. Right text maps remark "True" to the rest label and "False" to the
            // district.
            boolean isOpen = getItem(position).isEnabled();
            String leftSubtitle = "";
            String rightText = "--";
            String rightSubtitle = "--";

            if (!isOpen) {
                rightSubtitle = "";
            } else if (!this.activity.isBlank(getItem(position).getId()) && getItem(position).getRemark().equals("False")) {
                rightSubtitle = formatTime(getItem(position).getId());
            }

            // The time range is shown only for visible records; otherwise the left subtitle stays
            // empty.
            if (getItem(position).isVisible()) {
                leftSubtitle = this.describeRange(position);
            }

            if (getItem(position).getRemark().equals("True")) {
                rightText = (String) getActivity().getResources().getText(R.string.rest);
            } else if (getItem(position).getRemark().equals("False")) {
                rightText = getItem(position).getDistrict();
            }

            // The record's photo text goes on the remark line, which is hidden when that text is
            // blank.
            if (this.activity.isBlank(getItem(position).getPhoto())) {
                holder.remarkText.setVisibility(View.GONE);
            } else {
                // a recycled row may have hidden the remark before
                holder.remarkText.setVisibility(View.VISIBLE);
                holder.remarkText.setText(getItem(position).getPhoto());
            }

            holder.leftText.setText(getItem(position).getWebsite());
            holder.rightText.setText(rightText);
            holder.leftSubtitle.setText(leftSubtitle);
            holder.rightSubtitle.setText(rightSubtitle);
        }

        return convertView;
    }

    /**
     * Only the header row is not clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        return position > 0;
    }
}

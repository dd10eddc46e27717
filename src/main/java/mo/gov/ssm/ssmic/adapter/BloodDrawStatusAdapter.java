/*
 * Shows a fixed three-row panel for one blood-draw queue code: row 0 the location name in the
 * app's language, row 1 the sequence number, row 2 a called or waiting message. The constructor
 * starts with an empty ScreeningResult and calls load at once. load asks HospitalApi for the
 * detail of queueCode and passes a PharmacyDetailLoadCallback built on this adapter. Rows are
 * never clickable and getItem returns null, so the list is for display only.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.HospitalApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.QueueTicket;
import mo.gov.ssm.ssmic.model.ScreeningResult;

public class BloodDrawStatusAdapter extends ActivityListAdapter {

    BaseListActivity activity;
    ScreeningResult queueStatus;
    HospitalApi api;
    private PreferencesManager settings;
    /**
     * queueCode is the key sent on each load; placeholder is the text a row shows when its value
     * is missing.
     */
    private String queueCode, placeholder;



    public BloodDrawStatusAdapter(BaseListActivity activity, String queueCode) {
        super(activity);
        this.queueCode = queueCode;
        this.activity = activity;
        this.placeholder = "";
        // A fresh ScreeningResult lets getView run before any reply arrives.
        this.queueStatus = new ScreeningResult();
        this.api = new HospitalApi(activity);
        settings = PreferencesManager.getInstance();
        load();
    }

    /**
     * Can be called again to repeat the request with the same queueCode.
     */
    public void load() {
        api.getBloodSeqDetail(queueCode, new PharmacyDetailLoadCallback(this));
    }

    @Override
    public int getCount() {
        // Always three rows, whatever the status holds; each position is matched to a case in
        // getView.
        return 3;
    }

    @Override
    public QueueTicket getItem(int i) {
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so taps on the panel do nothing.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row and ignores convertView, so styling set for one position
        // never carries into another.
        BloodDrawViewHolder holder = new BloodDrawViewHolder();
        convertView = inflater.inflate(R.layout.simple_left_right, parent, false);
        holder.leftText = (TextView) convertView.findViewById(R.id.left_text);
        holder.rightText = (TextView) convertView.findViewById(R.id.right_text);
        convertView.setTag(holder);
        // Only the left text is used; the right text is hidden on every row.
        holder.rightText.setVisibility(View.GONE);
        holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.black));
        holder.leftText.setGravity(Gravity.LEFT);
        convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));


        switch (position) {
            case 1:
                holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.blue));
                holder.leftText.setTextSize(30);
                holder.leftText.setGravity(Gravity.CENTER);
                if (queueStatus != null) {
                    // The number is shown as given, even when blank; only row 2 checks for a blank
                    // number.
                    holder.leftText.setText(queueStatus.getSeqNo());
                } else {
                    holder.leftText.setText(placeholder);
                }
                break;

            case 2:
                holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.black));
                holder.leftText.setTextSize(20);
                // No message is shown until a non-blank sequence number exists, so a status
                // without a number shows the placeholder.
                if (queueStatus == null || activity.isBlank(queueStatus.getSeqNo())) {
                    holder.leftText.setText(placeholder);
                } else {
                    // Called and chcsj gives bloodDrawPassed, and called alone gives
                    // bloodDrawPassedPHC. Not called shows the wait message.
                    if (queueStatus.isCalled() && queueStatus.isChcsj()) {
                        holder.leftText.setText(R.string.bloodDrawPassed);
                    } else if (queueStatus.isCalled()){
                        holder.leftText.setText(R.string.bloodDrawPassedPHC);
                    } else {
                        // Example: a wait number of "5" gives the first wait text, then " 5 ", then
                        // the second wait text.
                        String text = getActivity().getString(R.string.bloodDrawWaitNo1) + " "
                                + queueStatus.getWaitNo() + " "
                                + getActivity().getString(R.string.bloodDrawWaitNo2);
                        holder.leftText.setText(text);
                    }
                }
                break;

            case 0:
                holder.leftText.setTextSize(20);
                // A name is used only when the one for the current language is non-blank, so a
                // blank name in that language shows the placeholder even if the other language has
                // one.
                if (queueStatus == null) {
                    holder.leftText.setText(placeholder);
                } else if (this.settings.isChinese() && !activity.isBlank(queueStatus.getLocationNameZh())
                        || !this.settings.isChinese() && !activity.isBlank(queueStatus.getLocationNamePt())){
                    if (this.settings.isChinese()) {
                        holder.leftText.setText(queueStatus.getLocationNameZh());
                    } else {
                        holder.leftText.setText(queueStatus.getLocationNamePt());
                    }
                } else {
                    holder.leftText.setText(placeholder);
                }
                break;
        }
        return convertView;
    }

    static class BloodDrawViewHolder {
        public TextView leftText;
        public TextView rightText;
    }


}

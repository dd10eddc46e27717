/*
 * Lists the out-patient queue entries returned for one selected patient profile, one row per
 * profile showing its birth date. The constructor calls load, which sends the profile's given
 * name, remarks and surname to HospitalApi; ItemListCallback then fills items and calls refresh.
 * Rows with a valid street code are gray and the others black. The row whose birth date equals the
 * selected profile's is underlined with a blue border.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.HospitalApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.PatientProfile;

public class QueueItemAdapter extends ActivityListAdapter {

    static class QueueItemViewHolder {
        public TextView label;
    }

    private HospitalApi api;
    List<PatientProfile> items;
    private PatientProfile selected;
    /**
     * dateStamp holds the current date, formatted as yyyyMMdd, from when the adapter is built.
     */
    private String key, dateStamp;


    public QueueItemAdapter(BaseActivity activity, PatientProfile selected, String key) {

        super(activity);

        this.key = key;
        this.selected = selected;
        this.dateStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        this.items = new ArrayList<>();
        this.api = new HospitalApi(activity);

        load(activity);
    }

    /**
     * Each call sends a new request, and a successful reply replaces items as a whole.
     */
    public void load(BaseActivity activity) {
        this.api.getOutQueue(selected.getGivenName(), selected.getRemarks(),
                selected.getSurname(), new ItemListCallback(this, activity));
    }

    public boolean isSelected(int position) {
        // Matching is by birth date only, so every entry sharing the selected profile's birth date
        // is marked.
        if (getItem(position).getBirthDate().equals(this.selected.getBirthDate())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public PatientProfile getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep gray and black rows in separate recycling pools; getItemViewType
        // returns only 0 or 1, within this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (getItem(position).isStreetCodeValid()) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QueueItemViewHolder holder;

        if (convertView == null) {
            // xml to view object
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

            // cache the views
            holder = new QueueItemViewHolder();
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            // Size and centring are set only when a row is first built and are kept on reuse.
            holder.label.setTextSize(20);
            holder.label.setGravity(Gravity.CENTER);
            convertView.setTag(holder);
        } else {
            // re-use, avoid redundant xml to view conversion
            holder = (QueueItemViewHolder) convertView.getTag();
        }

        // plain text flags, clearing the underline of a reused selected row
        holder.label.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG
                | Paint.EMBEDDED_BITMAP_TEXT_FLAG);
        holder.label.setTypeface(null, Typeface.NORMAL);
        // The plain border is reset on each bind, so a reused row that was marked does not keep
        // the blue one.
        holder.label.setBackgroundResource(R.drawable.border);

        // set text according to position
        switch (getItemViewType(position)) {
            case 0:
                holder.label.setTextColor(Color.BLACK);
                break;
            case 1:
                holder.label.setTextColor(Color.LTGRAY);
                break;
        }

        // Marking is added after the colour, so a selected row keeps its gray or black text.
        if (isSelected(position)) {
            holder.label.setPaintFlags(holder.label.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            holder.label.setBackgroundResource(R.drawable.border_blue);
        }

        holder.label.setText(items.get(position).getBirthDate());

        return convertView;
    }

}

/*
 * Shows a radiology queue around one reservation. load sends key to RadiationApi, and
 * RadiologyQueueCallback stores the reservation, marks its sequence as selectedItem and sets the
 * title. When the sequence and radiology type are both non-empty, it fetches the queue of that
 * type, which RadiologyItemsCallback places in items. Rows equal to selectedItem are underlined
 * and drawn in blue.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.RadiationApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Reservation;

public class RadiologyQueueAdapter extends ActivityListAdapter {

    static class RadiologyViewHolder {
        public TextView label;
    }

    private String key;
    RadiationApi api;
    /**
     * These fields have package access because the callbacks write them directly.
     */
    List<String> items;
    Reservation queue;
    /**
     * Null until the reservation arrives, so no row is marked before then.
     */
    String selectedItem;

    public RadiologyQueueAdapter(BaseActivity activity, String key) {

        super(activity);

        this.key = key;
        this.items = new ArrayList<>();
        this.api = new RadiationApi(activity);

        load(activity);
    }

    /**
     * Each call builds a new callback chain, so a repeated request sets selectedItem and items
     * again.
     */
    public void load(BaseActivity activity) {
        this.api.getRadSeq(key, new RadiologyQueueCallback(this, activity));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Marked rows form their own view type, so ListView hands a blue, underlined view only to
        // another marked row; getView adds that styling and never removes it.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (getItem(position).equals(selectedItem)) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RadiologyViewHolder holder;

        if (convertView == null) {
            // xml to view object
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

            // cache the views
            holder = new RadiologyViewHolder();
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            holder.label.setTextSize(20);
            holder.label.setGravity(Gravity.CENTER);
            // Fixed styles are applied only when the view is first built.
            holder.label.setTypeface(null, Typeface.NORMAL);
            holder.label.setBackground(
                    getActivity().getResources().getDrawable(R.drawable.border));
            convertView.setTag(holder);
        } else {
            // re-use, avoid redundant xml to view conversion
            holder = (RadiologyViewHolder) convertView.getTag();
        }

        // set text according to position
        if (getItemViewType(position) == 1) {
            holder.label.setPaintFlags(holder.label.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            holder.label.setTextColor(getActivity().getResources().getColor(R.color.blue));
            holder.label.setBackground(
                    getActivity().getResources().getDrawable(R.drawable.border_blue));
        }
        holder.label.setText(this.items.get(position));

        return convertView;
    }

}

/*
 * Renders a list of strings as centred rows, drawing the one equal to selectedValue underlined in
 * blue with a blue border. items starts empty, and init, called last in the constructor, does
 * nothing here; getCount simply reports the size of items.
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
import mo.gov.ssm.ssmic.api.HospitalApi;
import mo.gov.ssm.ssmic.base.BaseActivity;

public class SelectableStringAdapter extends ActivityListAdapter {

    static class StringViewHolder {
        public TextView label;
    }

    private HospitalApi api;
    private List<String> items;
    /**
     * title is kept from the constructor; selectedValue decides which row is marked, and a null
     * value marks none.
     */
    private String selectedValue, title;

    public SelectableStringAdapter(BaseActivity activity, String title) {

        super(activity);

        this.title = title;
        this.items = new ArrayList<>();
        this.api = new HospitalApi(activity);

        // Runs after title, items and api are set. A subclass override of init runs before that
        // subclass's own field initializers.
        init(activity);
    }

    public void init(BaseActivity activity) {}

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
        // Two types keep marked and plain views in separate recycling pools, since getView adds
        // the blue styling but never clears it.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (getItem(position).equals(selectedValue)) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StringViewHolder holder;

        if (convertView == null) {
            // xml to view object
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

            // cache the views
            holder = new StringViewHolder();
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            holder.label.setTextSize(20);
            holder.label.setGravity(Gravity.CENTER);
            // Size, gravity, typeface and the plain border are set once per view and kept when
            // ListView reuses it.
            holder.label.setTypeface(null, Typeface.NORMAL);
            holder.label.setBackground(
                    getActivity().getResources().getDrawable(R.drawable.border));
            convertView.setTag(holder);
        } else {
            // re-use, avoid redundant xml to view conversion
            holder = (StringViewHolder) convertView.getTag();
        }

        // set text according to position
        if (getItemViewType(position) == 1) {
            // Only type-1 rows reach here, so the flag is added to a view that is either new or
            // already marked.
            holder.label.setPaintFlags(holder.label.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            holder.label.setTextColor(getActivity().getResources().getColor(R.color.blue));
            holder.label.setBackground(
                    getActivity().getResources().getDrawable(R.drawable.border_blue));
        }
        holder.label.setText(getItem(position));

        return convertView;
    }



}

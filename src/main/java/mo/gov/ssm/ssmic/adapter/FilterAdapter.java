/*
 * The constructor starts the queue request at once, and SelectedListCallback swaps in the result
 * and calls refresh, so the list is empty until then. getItemViewType then splits rows into plain
 * and highlighted kinds, and getView styles each kind.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import mo.gov.ssm.ssmic.model.ContactInfo;

/**
 * Lists ContactInfo sequences loaded from getEmr24Queue. Entries whose sequence equals selectedType
 * are highlighted.
 */
public class FilterAdapter extends ActivityListAdapter {

    private HospitalApi loader;
    /**
     * Value compared with each entry's sequence to choose the highlighted rows.
     */
    private String selectedType;
    /**
     * Written directly by SelectedListCallback on a successful load.
     */
    List<ContactInfo> items;

    static class FilterViewHolder {
        public TextView label;
    }

    public FilterAdapter(BaseActivity activity, String title, String selectedType) {
        super(activity);

        this.selectedType = selectedType;

        this.items = new ArrayList<>();
        this.loader = new HospitalApi(activity);

        this.loadItems(activity);
    }

    public void loadItems(BaseActivity activity) {
        this.loader.getEmr24Queue(new SelectedListCallback(this));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactInfo getItem(int position) {
        return items.get(position);
    }

    /**
     * With two types, ListView recycles highlighted and plain rows separately. A view styled blue
     * is then only reused for another highlighted row, so the plain branch needs no style reset.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks every entry whose sequence equals selectedType, so more than one row can be
        // highlighted if sequences repeat.
        if (getItem(position).getSequence().equals(this.selectedType)) {
            return 1;
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = null;
        FilterViewHolder holder = null;

        if (convertView == null) {
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent,
                    false);

            holder = new FilterViewHolder();
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            holder.label.setTextSize(20);
            holder.label.setGravity(Gravity.CENTER);
            // Base style is applied once at inflation; recycling by view type keeps it valid for
            // later rows.
            holder.label.setBackground(getActivity().getResources().getDrawable(R.drawable.border));

            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        if (getItemViewType(position) == 1) {
            // The underline is added with OR so the label's other paint flags stay set.
            holder.label.setPaintFlags(holder.label.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            holder.label.setTextColor(getActivity().getResources().getColor(
                    R.color.blue));
            holder.label.setBackground(getActivity().getResources().getDrawable(R.drawable.border_blue));
        }

        holder.label.setText(getItem(position).getSequence());

        return convertView;
    }
}

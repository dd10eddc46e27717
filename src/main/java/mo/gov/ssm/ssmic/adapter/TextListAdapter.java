/*
 * Shows an array of strings as fixed-size, centred, bordered text cells that cannot be clicked.
 * Cells whose text equals `selected` are underlined, blue and given a blue border. `ItemAdapter`
 * uses it to fill its attachment grid, passing the ticket remark as the selected value.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class TextListAdapter extends ActivityListAdapter {

    private String[] values;
    private String selected;

    public TextListAdapter(BaseListActivity context, String[] values, String selected) {
        super(context);
        this.selected = selected;
        setValues(values);
    }

    public void setValues(String[] values) {
        this.values = values;
        // A null array becomes empty, so `getCount` returns 0 rather than throwing.
        if(this.values == null) {
            this.values = new String[]{};
        }
        // Each new array triggers a refresh with code 0.
        refresh(0);
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public String getItem(int position) {
        return values[position];
    }

    static class TextViewHolder {
        public TextView text;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep highlighted and plain cells in separate recycle pools. This matters
        // because the plain path never undoes the underline, the blue text or the blue border.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // When `selected` is null, no string equals it, so every cell is plain.
        if(getItem(position).equals(selected)){
            return 1;
        }
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // The base style is applied only when a view is first created; recycled views keep it.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(android.R.layout.simple_list_item_1, parent, false);
            TextViewHolder holder = new TextViewHolder();
            holder.text = (TextView) convertView.findViewById(android.R.id.text1);
            holder.text.setTextSize(20);
            holder.text.setGravity(Gravity.CENTER);
            holder.text.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
            convertView.setTag(holder);
        }

        TextViewHolder h = (TextViewHolder) convertView.getTag();

        int type = getItemViewType(position);
        switch (type) {
            case 1: {
                h.text.setPaintFlags(h.text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                h.text.setTextColor(getActivity().getResources().getColor(R.color.blue));
                h.text.setBackground(getActivity().getResources().getDrawable(R.drawable.border_blue));
                break;
            }
        }
        h.text.setText(getItem(position));
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // Each cell is set to 70 × 50 dp, converted to pixels by the screen density, whenever it
        // is bound.
        convertView.setLayoutParams(new AbsListView.LayoutParams((int)(70*dm.density),(int)(50*dm.density)));
        return convertView;
    }
}

/*
 * Adapts a caller-supplied list of Item to rows inflated from the menu layout, each row showing
 * the item's getImageServer text. The list is stored as given rather than loaded here, and
 * getItemId gives 0 for every row.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.model.Item;

public class MenuAdapter extends BaseAdapter {
	private Context context;
	private List<Item> items;
	
	static class MenuViewHolder {
		public TextView label;
	}
	
	public MenuAdapter(Context context, List<Item> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Item getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		LayoutInflater inflater = null;
		MenuViewHolder holder = null;
		
		// Inflates and caches the label only for a new view; recycled views reuse the holder
		// stored in their tag.
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.menu, parent, false);
			
			holder = new MenuViewHolder();
			
			holder.label = (TextView) convertView.findViewById(R.id.lb);
			
			convertView.setTag(holder);
		} 
		else
		{
			holder = (MenuViewHolder) convertView.getTag();
		}
		
		holder.label.setText(items.get(position).getImageServer());
		
		return convertView;
	}
}

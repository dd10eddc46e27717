package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.api.DrugKioskApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Item;

/**
 * Item list filled by DoctorListCallback. Each row shows the item's name.
 */
public class DoctorAdapter extends ActivityListAdapter {

    /**
     * 获取列表适配器内部专用ViewHolder
     */
    static class DoctorViewHolder {
        public TextView label;
    }

    // 服务名List
    List<Item> drugs;

    /**
     * source 1 searches by prescription and 2 by name. Other values send no request, so the list
     * stays empty.
     */
    public DoctorAdapter(BaseListActivity activity, int source, String value) {

        super(activity);

        drugs = new ArrayList<>();
        DoctorListCallback callback = new DoctorListCallback(this);
        // The request starts from the constructor, so results may arrive before the activity
        // attaches this adapter.
        DrugKioskApi api = new DrugKioskApi(activity);

        if (source == 1) {
            api.getDrugByPrescription(value, callback);
        }

        if (source == 2) {
            api.getDrugByName(value, callback);
        }
    }

    // 获取服务名List的总数
    @Override
    public int getCount() {
        return drugs.size();
    }

    @Override
    public Item getItem(int position) {
        return drugs.get(position);
    }

    /**
     * 列表项字符串格式化处理
     * @param position 列表索引
     * @param view 列表项视图对象
     * @param parent 列表视图
     * @return 列表项视图对象，包括格式化后的字符串
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        DoctorViewHolder holder;

        // 创建列表项布局
        if (view == null) {
            // xml to view object
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows keep the default layout's text size and gravity.
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            // cache the views
            holder = new DoctorViewHolder();
            holder.label = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(holder);
        } else {
            // re-use, avoid redundant xml to view conversion
            holder = (DoctorViewHolder) view.getTag();
        }

        // set text according to position
        holder.label.setText(drugs.get(position).getName());

        return view;
    }

}

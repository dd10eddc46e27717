package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.api.DrugApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Service;

/**
 * Service list filled by ClinicListCallback. An empty result is reported through refresh as error
 * 90009.
 */
public class ClinicAdapter extends ActivityListAdapter {

    /**
     * 获取列表适配器内部专用ViewHolder
     */
    static class ClinicViewHolder {
        public TextView label;
    }

    // 服务名List
    List<Service> drugs;

    /**
     * source picks the request. 1 fetches the name list for value, 2 the ingredient list, and 3
     * the names of that drug type for that ingredient. Any other value sends nothing, so the list
     * stays empty and this class never calls refresh. drugType is used only with 3.
     */
    public ClinicAdapter(BaseListActivity activity, int source, int drugType, String value) {

        super(activity);

        drugs = new ArrayList<>();
        // One callback serves whichever request is sent.
        ClinicListCallback callback = new ClinicListCallback(this);
        DrugApi api = new DrugApi(activity);

        if (source == 1) {
            api.getNameList(value, callback);
        }

        if (source == 2) {
            api.getIngredientList(value, callback);
        }

        if (source == 3) {
            api.getNameListByIngredient(value, drugType, callback);
        }
    }

    // 获取服务名List的总数
    @Override
    public int getCount() {
        return drugs.size();
    }

    @Override
    public Service getItem(int position) {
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

        ClinicViewHolder holder;

        // 创建列表项布局
        if (view == null) {

            // xml to view object
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows keep the default layout's text size and gravity. Only the name is set.
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

            // cache the views
            holder = new ClinicViewHolder();
            holder.label = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(holder);
        } else {
            // re-use, avoid redundant xml to view conversion
            holder = (ClinicViewHolder) view.getTag();
        }

        // set text according to position
        holder.label.setText(drugs.get(position).getName());

        return view;
    }

}

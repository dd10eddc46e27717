/*
 * Shows the medicine queue for one name and queue type. load asks HospitalApi for the queue status
 * through MedQueueCallback, which sets the screen header and, on success, requests the TV queue
 * list; QueueListCallback then fills items. Each row is one queue string, and the row equal to
 * selectedName is underlined in blue with a blue border.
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

public class QueueNameAdapter extends ActivityListAdapter {

    /**
     * 获取列表适配器内部专用ViewHolder
     */
    static class QueueNameViewHolder {
        public TextView label;
    }

    private String queueType, selectedName;
    /**
     * api and items have package access so the callbacks can issue the second request and replace
     * the list.
     */
    HospitalApi api;
    /**
     * Starts empty, so the list shows no rows until the second request succeeds.
     */
    List<String> items;


    public QueueNameAdapter(BaseActivity activity, String selectedName, String queueType) {

        super(activity);

        this.selectedName = selectedName;
        this.queueType = queueType;
        this.items = new ArrayList<>();
        this.api = new HospitalApi(activity);

        load(activity);
    }

    // 获取服用药查询的取单情况
    public void load(BaseActivity activity) {
        api.getMedicineQueueStatus(selectedName, queueType, new MedQueueCallback(this, activity));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * Separate types make ListView reuse a highlighted view only for a row matching selectedName,
     * so the blue styling, which getView never clears, stays off plain rows.
     */
    @Override
    public int getViewTypeCount() {
        // Count of different layouts
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Exact, case-sensitive match; a null selectedName marks no row.
        return (getItem(position).equals(selectedName)) ? 1 : 0;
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

        QueueNameViewHolder holder;

        // 创建列表项布局
        if (view == null) {
            // xml to view object
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

            // cache the views
            holder = new QueueNameViewHolder();
            holder.label = (TextView) view.findViewById(android.R.id.text1);
            holder.label.setTextSize(20);
            holder.label.setGravity(Gravity.CENTER);
            // The plain border is set once on creation; type-1 views get the blue one and keep it
            // on reuse.
            holder.label.setBackground(
                    getActivity().getResources().getDrawable(R.drawable.border));
            view.setTag(holder);
        } else {
            // re-use, avoid redundant xml to view conversion
            holder = (QueueNameViewHolder) view.getTag();
        }

        // 选中项以下划线和蓝色字显示
        if (getItemViewType(position) == 1) {
            holder.label.setPaintFlags(holder.label.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
            holder.label.setTextColor(getActivity().getResources().getColor(R.color.blue));
            holder.label.setBackground(
                    getActivity().getResources().getDrawable(R.drawable.border_blue));
        }
        holder.label.setText(getItem(position));

        return view;
    }

}

/*
 * Adapter over ScheduledTask rows for a BaseListActivity, built either from parallel arrays of
 * title and icon resource ids or from a ready list. getView fills a recycled
 * RiskQuestionAdapter.MenuViewHolder row, and getMenuItem hands callers the row's task.
 */
package mo.gov.ssm.ssmic.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ScheduledTask;

/**
 * Menu rows of the `menu` layout. Rows built from resource ids give their title id as the item;
 * rows built from tasks show the task title, read again on every bind.
 */
public class IconListAdapter extends ActivityListAdapter {
    private BaseListActivity context;
    private List<ScheduledTask> rows;

    /**
     * iconIds may be null, and then no row has an icon.
     */
    public IconListAdapter(BaseListActivity context, int[] titleIds, int[] iconIds) {
        super(context);
        this.context = context;
        // When iconIds is given it must be at least as long as titleIds, or indexing it throws. An
        // icon id of 0 means no icon.
        rows = new ArrayList<>(titleIds.length);
        for (int i = 0; i < titleIds.length; i++) {
            rows.add(new ScheduledTask(titleIds[i], iconIds == null ? 0 : iconIds[i], null));
        }
    }

    public IconListAdapter(BaseListActivity context, List<ScheduledTask> rows) {
        super(context);
        this.context = context;
        // The list object itself is held, so adding to it changes what getCount reports.
        this.rows = rows;
    }

    public ScheduledTask getMenuItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns either the title resource id, boxed as an Integer, or the title itself, matching
        // what getView shows.
        return rows.get(position).isCompleted() ?
                rows.get(position).getTitleRes() : rows.get(position).getTitle();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        if (rowView == null) {
            rowView = RiskQuestionAdapter.MenuViewHolder.inflate(context, viewGroup);
        }

        // The cast expects every row view, new or recycled, to carry a MenuViewHolder as its tag.
        RiskQuestionAdapter.MenuViewHolder holder = (RiskQuestionAdapter.MenuViewHolder) rowView.getTag();
        ScheduledTask row = rows.get(i);
        if (row.isCompleted()) {
            holder.label.setText(row.getTitleRes());
        } else {
            holder.label.setText(row.getTitle());
        }
        // Visibility is set in both branches because a recycled row may still show the previous
        // row's icon.
        if (row.getIconRes() != 0) {
            holder.icon.setImageResource(row.getIconRes());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        return rowView;
    }
}

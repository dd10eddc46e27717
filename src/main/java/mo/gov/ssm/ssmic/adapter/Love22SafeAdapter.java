/*
 * Drives a short step-through page as a list. pages holds one array of string ids per step;
 * buildRows turns the current step's array into rows, and recordAnswer advances step, rebuilds the
 * rows and calls refresh(0). getView styles row 0 bold as the step's text and paints the move-on
 * row red, while isEnabled keeps row 0 from being clicked. The public constructor uses the love22
 * pages; subclasses pass their own through the package constructor.
 */
package mo.gov.ssm.ssmic.adapter;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ScheduledTask;

/**
 * A step-through page (RiskQuestionAdapter is its twin): each step is a text row, its points, and
 * last the row that moves on (step 0 row 1, step 1 row 4, as Love22SafeActivity accepts); the last
 * step is text only. Love23WindowAdapter is the same with its own pages.
 */
public class Love22SafeAdapter extends ActivityListAdapter {
    /**
     * Index into pages; it starts at 0 and never goes past pages.length - 1.
     */
    public int step;
    private BaseListActivity context;
    private int[][] pages;
    private List<ScheduledTask> rows;
    /** Shown by DatePickerClickListener, which nothing creates; nothing sets it. */
    DialogFragment datePicker;

    public Love22SafeAdapter(BaseListActivity context) {
        this(context, new int[][] {
                {R.string.love22Step0, R.string.start},
                {R.string.love22Step1, R.string.love22Step1Point1, R.string.love22Step1Point2, R.string.love22Step1Point3, R.string.loveNext},
                {R.string.love22Step2}});
    }

    Love22SafeAdapter(BaseListActivity context, int[][] pages) {
        super(context);
        this.context = context;
        this.pages = pages;
        step = 0;
        buildRows();
    }

    /**
     * position is not read: every call moves one step forward, up to the last.
     */
    public void recordAnswer(int position) {
        // The last step stays.
        if (step < pages.length - 1) {
            step++;
        }
        buildRows();
        // rows is rebuilt before the refresh so the list reads the new step's rows.
        refresh(0);
    }

    private void buildRows() {
        // Every id becomes a row without an arrow, and the whole row list is replaced.
        rows = new ArrayList<>(pages[step].length);
        for (int id : pages[step]) {
            ScheduledTask row = new ScheduledTask(id, null);
            row.setArrow(false);
            rows.add(row);
        }
    }

    /** The row that moves on: the last row of every step but the last. */
    private boolean isNextRow(int i) {
        // For the default pages, rows.size() - 1 gives index 1 at step 0 and index 4 at step 1. At
        // step 2, which equals pages.length - 1, the first test fails and no row moves on.
        return step < pages.length - 1 && i == rows.size() - 1;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position).getTitleRes();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        if (rowView == null) {
            rowView = RiskQuestionAdapter.MenuViewHolder.inflate(context, viewGroup);
        }

        RiskQuestionAdapter.MenuViewHolder holder = (RiskQuestionAdapter.MenuViewHolder) rowView.getTag();
        // Every style is reset on each bind, because rows are recycled from one step to the next.
        holder.icon.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.GONE);
        holder.label.setText(rows.get(i).getTitleRes());
        // The size is in scaled pixels, the unit of TextView.setTextSize(float).
        holder.label.setTextSize(18);
        // Row 0 holds the step's text, hence bold.
        holder.label.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (isNextRow(i)) {
            holder.label.setGravity(Gravity.CENTER);
            holder.label.setTextColor(context.getResources().getColor(R.color.white));
            rowView.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else {
            holder.label.setGravity(Gravity.LEFT);
            holder.label.setTextColor(context.getResources().getColor(R.color.black));
            rowView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return rowView;
    }

    @Override
    public boolean isEnabled(int i) {
        // Row 0 is the step's text and is never clickable.
        return !(i == 0);
    }
}

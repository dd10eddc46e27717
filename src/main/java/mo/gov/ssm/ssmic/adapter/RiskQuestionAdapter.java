/*
 * Runs a six-question yes/no risk quiz inside a list, with step as its state. Step 0 is the intro
 * with a start row, steps 1 to 6 show a question and two answer rows, and step 99 shows the
 * result. Each tap goes to recordAnswer, which appends the answer for the shown question, advances
 * step, rebuilds rows and calls refresh. getView restyles every row by step, and riskMessage turns
 * the collected answers into a low or high risk message.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.ScheduledTask;

public class RiskQuestionAdapter extends ActivityListAdapter {
    /**
     * Public and read by getView; any value outside 0 to 6 and 99 sends recordAnswer back to the
     * intro.
     */
    public int step;
    private BaseListActivity context;
    /**
     * Question number plus A or B for each answer, e.g. "1B2A" after two questions.
     */
    private String answers;
    private int[] questionIds;
    private List<ScheduledTask> rows;

    public RiskQuestionAdapter(BaseListActivity context) {
        super(context);
        this.context = context;

        step = 0;
        answers = "";

        questionIds = new int[] {
                R.string.aidsRiskQ1,
                R.string.aidsRiskQ2,
                R.string.aidsRiskQ3,
                R.string.aidsRiskQ4,
                R.string.aidsRiskQ5,
                R.string.aidsRiskQ6,
        };

        rows = new ArrayList<>(2);

        // Row 0 is text built at runtime, so completed is cleared to make getView and getItem use
        // getTitle instead of getTitleRes.
        rows.add(new ScheduledTask(String.format("\n%s\n", context.getString(R.string.love21Risk)), "", "", ""));
        rows.add(new ScheduledTask(R.string.start, null));
        rows.get(0).setCompleted(false);
        rows.get(0).setArrow(false);
        rows.get(1).setArrow(false);
    }

    private String riskMessage(boolean full) {
        String resultMsg = "";
        // answering "B" to all six questions is the only low-risk result
        String[] lowRiskAns = {"1B2B3B4B5B6B"};

        // Empty answers give an empty message. Otherwise the whole string must equal the single
        // entry, so one A anywhere gives the high-risk message.
        if(answers == null || answers.isEmpty()) {
            resultMsg = "";
        } else if(Arrays.asList(lowRiskAns).contains(answers)) {
            resultMsg = full? context.getString(R.string.aidsRiskMsgCommon) + " " + context.getString(R.string.aidsRiskL)
                    : context.getString(R.string.aidsRiskMsgL);
        } else {
            resultMsg = full? context.getString(R.string.aidsRiskMsgCommon) + " " + context.getString(R.string.aidsRiskH)
                    : context.getString(R.string.aidsRiskMsgH);
        }

        return resultMsg;
    }

    public void recordAnswer(int answer) {
        // The answer belongs to the question now shown, so it is recorded before step advances; at
        // step 0 the tap is on the start row and nothing is stored.
        if(step > 0 && step <= 6) {
            // 1 means A and any other value B; at step 3 with answer 2 this appends "3B".
            answers += step + (answer == 1 ? "A" : "B");
        }

        // step 99 is the result page and stays there
        if(step != 99) {
            switch(step) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    step ++;
                    break;

                case 6:
                    // After question 6 the quiz jumps to the result page instead of to 7.
                    step = 99;
                    break;

                default:
                    step = 0;
                    break;
            }
        }

        if(step >= 1 && step <= 6) {
            rows = new ArrayList<>(3);
            // Step 1 shows questionIds[0], the first question.
            rows.add(new ScheduledTask(questionIds[step - 1], null));
            rows.add(new ScheduledTask(R.string.aidsRiskA1, null));
            rows.add(new ScheduledTask(R.string.aidsRiskA2, null));

            rows.get(0).setArrow(false);

        } else if (step == 99) {
            rows = new ArrayList<>(2);
            // false selects the short form of the message.
            rows.add(new ScheduledTask(riskMessage(false), "", "", ""));
            rows.add(new ScheduledTask(R.string.love33CheckLoc, null));

            for(int idx = 0; idx < rows.size(); idx ++) {
                rows.get(idx).setArrow(false);
            }
            rows.get(0).setCompleted(false);
        }

        refresh(0);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Same choice as getView: the resource id when completed, otherwise the title.
        return rows.get(position).isCompleted() ?
                rows.get(position).getTitleRes(): rows.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        if(rowView == null) {
            rowView = MenuViewHolder.inflate(context, viewGroup);
        }

        MenuViewHolder holder = (MenuViewHolder) rowView.getTag();
        holder.label.setTextSize(18);

        holder.icon.setVisibility(View.GONE);
        // Every style is reset first because a recycled row may come from a bold, centred or red
        // row of another step.
        holder.label.setTextColor(context.getResources().getColor(R.color.black));
        if(rows.get(i).isCompleted()) {
            holder.label.setText(rows.get(i).getTitleRes());
        } else {
            holder.label.setText(rows.get(i).getTitle());
        }

        rowView.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.label.setGravity(Gravity.LEFT);
        holder.label.setTypeface(Typeface.DEFAULT);

        if (!rows.get(i).hasArrow()) {
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }

        switch(step) {
            case 0:
                // Intro: centred text, a bold title, and the start row drawn as a red button.
                holder.label.setGravity(Gravity.CENTER);

                if (i == 0) {
                    holder.label.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (i == 1) {
                    holder.label.setTextColor(context.getResources().getColor(R.color.white));
                    rowView.setBackgroundColor(context.getResources().getColor(R.color.red));
                }
                break;

            case 99:
                // Result page: the message stays left-aligned and the other row is drawn as a red
                // button.
                if(i != 0) {
                    holder.label.setGravity(Gravity.CENTER);

                    holder.label.setTextColor(context.getResources().getColor(R.color.white));
                    rowView.setBackgroundColor(context.getResources().getColor(R.color.red));
                }
                break;
        }

        return rowView;
    }

    @Override
    public boolean isEnabled(int i) {
        // Row 0 holds the intro, question or result text and cannot be tapped; only rows from 1 on
        // are enabled.
        return !(i == 0);
    }

    static class MenuViewHolder {
        public ImageView icon;
        public TextView label;
        public ImageView arrow;

        /**
         * A new row of the `menu` layout, its holder in the tag.
         */
        static View inflate(Context context, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MenuViewHolder holder = new MenuViewHolder();

            View rowView = inflater.inflate(R.layout.menu, parent, false);

            holder.icon = (ImageView) rowView.findViewById(R.id.imgIcon);
            holder.label = (TextView) rowView.findViewById(R.id.lb);

            holder.arrow = (ImageView) rowView.findViewById(R.id.imgNext);

            rowView.setTag(holder);
            return rowView;
        }
    }
}

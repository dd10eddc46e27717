/*
 * Feeds a grid of four cells, one per blood group (O, A, B and AB, all Rh+). Each cell is a
 * TextView with the group label and a top icon picked from the summary's status for that group.
 * The status is a 1-based index into bloodIcons, so it must be 1 to 4.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.model.CycleSummary;

public class BloodTypeAdapter extends BaseAdapter {

    private CycleSummary bloodInfo;
    private Context context;
    /**
     * Ordered to match statuses 1 to 4; a status outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    private Integer[] bloodIcons = {
            R.drawable.bllow,
            R.drawable.blsafe,
            R.drawable.blideal,
            R.drawable.blsufficient
    };

    public BloodTypeAdapter(Context context, CycleSummary bloodInfo) {
        this.context = context;
        this.bloodInfo = bloodInfo;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView imageView;
        // A recycled cell keeps the gravity and size set when it was first built; only its text
        // and icon are replaced.
        if (convertView == null) {
            imageView = new TextView(context);
            imageView.setGravity(Gravity.CENTER);
            imageView.setTextSize(16);
        } else {
            imageView = (TextView) convertView;
        }

        Integer resId = null;

        switch (position) {
            case 0:
                imageView.setText(String.format("O Rh+"));
                // Example: a status of 3 picks bloodIcons[2], which is blideal.
                resId = bloodIcons[bloodInfo.getStatusO() - 1];
                break;
            case 1:
                imageView.setText(String.format("A Rh+"));
                resId = bloodIcons[bloodInfo.getStatusA() - 1];
                break;
            case 2:
                imageView.setText(String.format("B Rh+"));
                resId = bloodIcons[bloodInfo.getStatusB() - 1];
                break;
            case 3:
                imageView.setText(String.format("AB Rh+"));
                resId = bloodIcons[bloodInfo.getStatusAB() - 1];
                break;
        }

        if (resId != null) {
            // The icon sits above the label at its own intrinsic size.
            imageView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }

        return imageView;
    }
}

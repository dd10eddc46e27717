/*
 * Lays out a queue ticket as a list where each row spans six consecutive positions, one per
 * column. Each profile in the ticket becomes a `FormData` row, followed by two extra rows marked
 * by age 98 and 99. A cell is drawn only when its row's flag for that column is set and `expanded`
 * allows the row; every other position gets a blank layout. Data comes either from the constructor
 * or from `HospitalApi.getEmr` through `DataLoadCallback`, which sets `data` and calls
 * `rebuildItems`.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.HospitalApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.FormData;
import mo.gov.ssm.ssmic.model.Profile;
import mo.gov.ssm.ssmic.model.QueueTicket;

public class ItemAdapter extends ActivityListAdapter {

    /**
     * Replaced as a whole on each rebuild; when built, the last two entries are always the 98 and
     * 99 rows.
     */
    private List<FormData> items;
    /**
     * Package-visible so that `DataLoadCallback` can assign the fetched ticket.
     */
    QueueTicket data;
    private BaseListActivity baseActivity;
    private HospitalApi repository;
    private String code;
    /**
     * When false, only the 98 and 99 rows show; when true, the profile rows show and the 98 row
     * hides.
     */
    public Boolean expanded;

    public ItemAdapter(BaseListActivity context, QueueTicket data, String code) {
        super(context);
        this.data = data;
        this.code = code;
        baseActivity = context;
        items = new ArrayList<FormData>();
        repository = new HospitalApi(context);
        expanded = false;
        // With no ticket, the list stays empty (count 0) until the fetch returns; with one, rows
        // are built and shown at once.
        if (this.data == null) {
            loadRemote();
        } else {
            rebuildItems();
            refresh(0);
        }

    }

    public void loadRemote(){
        repository.getEmr(code,
        new DataLoadCallback(this));
    }

    // Each item takes six consecutive positions, one per column.
    public int columnOf(int position) {
        // For example, position 13 is column 1 of row 2.
        return position % 6;
    }

    public FormData itemAt(int position) {
        // Position 13 gives 13 / 6 = 2, so the third entry; positions outside the list make
        // `ArrayList.get` throw.
        int target = position / 6;
        return items.get(target);
    }

    /**
     * Copies profile fields one for one; flags and attachments are set afterwards by
     * `rebuildItems`.
     */
    public FormData toRowItem(Profile profile) {
        FormData item = new FormData();
        item.setAge(profile.getAge());
        item.setVerified(profile.getVerified());
        item.setFirstName(profile.getFirstName());
        item.setLastName(profile.getLastName());
        item.setNationality(profile.getNationality());
        item.setIdNumber(profile.getIdNumber());
        item.setPassportNo(profile.getPassportNo());
        item.setAddress(profile.getAddress());
        item.setAdult(profile.getAdult());
        item.setPhone(profile.getPhone());
        item.setActive(profile.getActive());
        item.setPremium(profile.getPremium());
        item.setSubscribed(profile.getSubscribed());
        return item;
    }

    public void rebuildItems() {
        items = new ArrayList<FormData>();
        // Never changes below, so both extra rows are always unverified and never get the
        // light-blue background.
        Boolean checkedIn = false;

        for (int i = 0, j = data.getItems().size(); i < j; i ++) {
            FormData placeItem = toRowItem(data.getItems().get(i));
            // Column 0 is shown for every profile; columns 1, 2 and 3 depend on the premium,
            // active and adult values.
            placeItem.setFlag(0, true);
            if (placeItem.getPremium()) {
                placeItem.setFlag(1, true);
            }
            if (placeItem.getActive()) {
                placeItem.setFlag(2, true);
            }
            if (placeItem.getAdult()) {
                placeItem.setFlag(3, true);
                // The phone text is split on commas into the grid cells of column 3; for example,
                // "A,B,C" gives three cells.
                placeItem.setAttachments(placeItem.getPhone().split(","));
            }
            items.add(placeItem);
        }
        // 98 and 99 mark the two extra rows added after the items.
        FormData headerItem = new FormData();
        headerItem.setAge(98);
        headerItem.setVerified(checkedIn);
        headerItem.setFlag(0, true);
        items.add(headerItem);
        FormData footerItem = new FormData();
        footerItem.setAge(99);
        footerItem.setVerified(checkedIn);
        // Columns 2, 4 and 5 of the 99 row appear only when there is data for them: check-in
        // details, time and date.
        if (data.getCheckedIn()) {
            footerItem.setFirstName(data.getPatientName());
            footerItem.setIdNumber(data.getRoom());
            footerItem.setFlag(2, true);
            footerItem.setPassportNo(data.getDoctor());
        }
        if (!baseActivity.isBlank(data.getTime())) {
            footerItem.setFlag(4, true);
            footerItem.setRemark(data.getTime());
        }
        if (!baseActivity.isBlank(data.getDate())) {
            footerItem.setFlag(5, true);
            footerItem.setSerialNo(data.getDate());
        }
        items.add(footerItem);
    }

    public Boolean isItemVisible(int position) {
        // Profile rows follow `expanded`; the two cases below override it for the extra rows.
        Boolean visible = expanded;
        switch (itemAt(position).getAge()) {
            case 98: {
                visible = !expanded;
                break;
            }
            case 99: {
                visible = true;
                break;
            }
        }
        return visible;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only column 2 of the 99 row is clickable, and only while collapsed; every other position
        // is disabled.
        boolean enabled = false;
        if (itemAt(position).getAge() == 99) {
            switch (columnOf(position)) {
                case 2: {
                    if (!expanded) {
                        enabled = true;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return enabled;
    }

    @Override
    public int getCount() {
        // For example, three profiles plus the two extra rows give 5 × 6 = 30 positions.
        return items.size() * 6;
    }

    @Override
    public QueueTicket getItem(int position) {
        // Always null; cell content is read through `itemAt`, not through this method.
        return null;
    }

    static class ViewHolder {
        public TextView leftText;
        public TextView rightText;
        public GridView gridView;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final View view;
        final LayoutInflater vi;
        // `convertView` is not reused; a fresh layout is inflated for every position, including
        // blank cells.
        if (itemAt(position).getFlags()[columnOf(position)] && isItemVisible(position)) {
            if (itemAt(position).getAge() == 98 && columnOf(position) == 0) {
                vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return vi.inflate(R.layout.right_button, parent, false);
            } else {
                switch (columnOf(position)) {
                    case 3: {
                        vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final ViewHolder holder = new ViewHolder();
                        view = vi.inflate(R.layout.gridview, parent, false);
                        holder.gridView = (GridView) view.findViewById(R.id.gv);
                        holder.gridView.setOnTouchListener(new NoopTouchListener(this));
                        view.setTag(holder);
                        try {
                            DisplayMetrics dm = baseActivity.getResources().getDisplayMetrics();
                            // For example, on a screen 360 dp wide, (360 − 10) / 80 = 4.375, which
                            // is cut to 4 columns. Six attachments then need 6 / 4 = 1 full row
                            // plus 1 for the remainder, giving 2 × 60 + 20 = 140 dp. A width under
                            // 90 dp gives 0 columns; the division then throws, and the catch below
                            // shows the load error.
                            int columnCount = (int)(((dm.widthPixels / dm.density) - 10) / 80);
                            int newHeight = ((itemAt(position).getAttachments().length / columnCount + (itemAt(position).getAttachments().length % columnCount == 0 ? 0 : 1)) * 60) + 20;
                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            params.height = (int)(newHeight * dm.density);
                            view.setLayoutParams(params);
                            // The ticket's remark is passed as the selected value, so a matching
                            // attachment is highlighted.
                            final TextListAdapter adapter = new TextListAdapter(baseActivity, itemAt(position).getAttachments(), data.getRemark());
                            holder.gridView.setAdapter(adapter);
                        } catch (Exception e) {
                            baseActivity.showMessage(baseActivity.getString(R.string.errLoadData));
                        }
                        return view;
                    }
                    default: {
                        vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final ViewHolder holder = new ViewHolder();
                        view = vi.inflate(R.layout.simple_left_right, parent, false);
                        holder.leftText = (TextView) view.findViewById(R.id.left_text);
                        holder.rightText = (TextView) view.findViewById(R.id.right_text);
                        view.setTag(holder);
                        // Size, colours and background are reset for each cell here; the column
                        // cases below then override them.
                        holder.leftText.setTextSize(18);
                        holder.rightText.setTextSize(18);
                        holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.black));
                        holder.rightText.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        view.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                        String rightText = "", leftText = "";
                        switch (columnOf(position)) {
                            case 0: {
                                leftText = itemAt(position).getLastName();
                                // Column 0 shows only the last name, on light gray.
                                view.setBackgroundColor(getActivity().getResources().getColor(R.color.lightgray));
                                break;
                            }
                            case 1: {
                                leftText = itemAt(position).getNationality();
                                rightText = itemAt(position).getAddress();
                                // Only profile rows can be verified, so only they get the
                                // light-blue background.
                                if (itemAt(position).getVerified()) {
                                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.lightBlue));
                                }
                                break;
                            }
                            case 2: {
                                leftText = itemAt(position).getFirstName();
                                rightText = itemAt(position).getPassportNo();
                                if (itemAt(position).getVerified()) {
                                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.lightBlue));
                                }
                                // For the 99 row this comes after the verified check, so its gray
                                // background and blue text always win.
                                if (itemAt(position).getAge() == 99) {
                                    holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.blue));
                                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.lightgray));
                                }
                                break;
                            }
                            case 3: {
                                // Never reached, because column 3 is handled by the outer switch;
                                // it would leave both texts empty.
                                break;
                            }
                            case 4: {
                                // The 99 row's time, in red at a smaller size.
                                holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.red));
                                holder.leftText.setTextSize(16);
                                leftText = itemAt(position).getRemark();
                                break;
                            }
                            case 5: {
                                // The 99 row's date, in blue on light yellow.
                                holder.leftText.setTextColor(getActivity().getResources().getColor(R.color.blue));
                                holder.leftText.setTextSize(16);
                                leftText = itemAt(position).getSerialNo();
                                view.setBackgroundColor(getActivity().getResources().getColor(R.color.lightYellow2));
                                break;
                            }
                        }
                        holder.leftText.setText(leftText);
                        holder.rightText.setText(rightText);
                        return view;
                    }
                }
            }
        } else {
            vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return vi.inflate(R.layout.blank_layout, parent, false);
        }
    }
}

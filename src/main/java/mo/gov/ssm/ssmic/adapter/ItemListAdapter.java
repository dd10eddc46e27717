/*
 * Backs a two-line list for several searches and fixed lists, chosen by an integer view mode. A
 * constructor either takes a ready list or starts an API request. That request's callback stores
 * the result in items and calls refresh, which then shows the rows or an error code on the host
 * list screen. getView builds each row from simple_list_item_2, choosing text, size, color and
 * gravity by view mode and, for some modes, by position.
 */
package mo.gov.ssm.ssmic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.R;
import mo.gov.ssm.ssmic.api.ContactsApi;
import mo.gov.ssm.ssmic.api.NgoApi;
import mo.gov.ssm.ssmic.api.PharmacyApi;
import mo.gov.ssm.ssmic.api.PrivateMedicalApi;
import mo.gov.ssm.ssmic.api.ReplyApi;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Appointment;
import mo.gov.ssm.ssmic.model.AppointmentDetail;
import mo.gov.ssm.ssmic.model.ClinicLocation;
import mo.gov.ssm.ssmic.model.MapLocation;
import mo.gov.ssm.ssmic.model.Entry;

public class ItemListAdapter extends ActivityListAdapter {
    /**
     * Chooses both the request a constructor runs and the row layout in getView; values not
     * matched in getView fall back to name-and-phone rows.
     */
    private int viewMode;
    /**
     * Replaced as a whole by callbacks on success; the element subtype depends on viewMode.
     */
    List<MapLocation> items;

    /**
     * Modes 5, 6 and 11 search private medical records with FinishOnEmptyCallback, so an empty
     * result closes the screen; any other type sends no request and leaves items empty.
     */
    public ItemListAdapter(BaseListActivity activity, int type, String licenseNo, String name, String address, String professionalType, String inHts) {
        super(activity);
        viewMode = type;
        items = new ArrayList();
        if (type == 5) {
            new PrivateMedicalApi(activity).getPoliclinics(licenseNo, name, address, inHts, new FinishOnEmptyCallback(this));
        }
        else if (type == 6) {
            new PrivateMedicalApi(activity).getProfessionals(professionalType, licenseNo, name, address, inHts, new FinishOnEmptyCallback(this));
        }
        else if (type == 11) {
            new PrivateMedicalApi(activity).getPharmacyProfessionals(professionalType, licenseNo, name, address, inHts, new FinishOnEmptyCallback(this));
        }
    }

    /**
     * Pharmacy search always uses mode 3, which getView renders with the default name-and-phone
     * rows.
     */
    public ItemListAdapter(BaseListActivity activity, String name, String address, String withAgreement, String pharmacyType, String only24) {
        super(activity);
        viewMode = 3;
        items = new ArrayList();
        new PharmacyApi(activity).searchPharmacy(name, address, withAgreement, pharmacyType, only24, new EmptyCheckCallback(this));
    }

    /**
     * The given list is shown directly, so progress is dismissed here rather than by a callback.
     */
    public ItemListAdapter(BaseListActivity activity, int type, String district, String region, List<MapLocation> itemList) {
        super(activity);
        viewMode = type;
        items = itemList;
        activity.dismissProgress();
    }

    public ItemListAdapter(BaseListActivity activity, int type, List<MapLocation> itemList) {
        super(activity);
        viewMode = type;
        items = itemList;
        activity.dismissProgress();
    }

    /**
     * Modes 1, 2 and 4 use callbacks that only store the result, while mode 7 also adds a header
     * row; other modes send nothing and show an empty list.
     */
    public ItemListAdapter(BaseListActivity activity, int type) {
        super(activity);
        viewMode = type;
        items = new ArrayList<MapLocation>();
        if (type == 1) {
            new ContactsApi(activity).getContacts(new PharmacyListCallback(this));
        }
        else if (type == 2) {
            new NgoApi(activity).getNgos(new PharmacyDetailCallback(this));
        }
        else if (type == 4) {
            new ContactsApi(activity).getContactsWithOpeningHour(new PharmacyGroupCallback(this));
        }
        else if (type == 7) {
            new PharmacyApi(activity).getNightPharmacy(new HeaderInsertCallback(this));
        }
    }

    /**
     * Replies always use mode 10, and an empty reply list is reported as status 90009.
     */
    public ItemListAdapter(BaseListActivity activity, int entryType, String docCode) {
        super(activity);
        viewMode = 10;
        items = new ArrayList<MapLocation>();
        new ReplyApi(activity).getAllReplies(entryType, docCode, new EmptyCheckCallback(this));
    }

    /**
     * Works only when items holds Appointment objects; any other element type throws
     * ClassCastException.
     */
    public Appointment getItemAt(int position) {
        return (Appointment)items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MapLocation getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row, header rows included, can be clicked.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder;
        String line1 = "";
        String line2 = "";

        ClinicLocation clinic;
        // A new row stores its ViewHolder in the tag and a recycled row reads it back, so
        // findViewById runs once per row view.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView)row.findViewById(android.R.id.text1);
            holder.subtitle = (TextView)row.findViewById(android.R.id.text2);
            row.setTag(holder);
        }
        else {
            holder = (ViewHolder)row.getTag();
        }

        // Color and gravity are reset on every call because a recycled row may still carry the
        // blue or centered style of a header position.
        holder.title.setTextColor(Color.BLACK);
        holder.title.setGravity(Gravity.LEFT);
        // In mode 7, row 0 is the header added by HeaderInsertCallback: it is shown centered at a
        // smaller size, with only its name and no subtitle.
        if (viewMode == 7) {
            holder.title.setTextSize(18.0f);
            holder.subtitle.setTextSize(14.0f);
            if (position == 0) {
                holder.title.setTextSize(16.0f);
                holder.title.setGravity(Gravity.CENTER);
            }
            clinic = (ClinicLocation)items.get(position);
            if (position == 0) {
                line1 = String.format("%s ", clinic.getName());
            }
            else {
                // Every other mode 7 row shows "name (license number)" over an address line and a
                // telephone line.
                line1 = String.format("%s (%s)", clinic.getName(), clinic.getLicenseNo());
                line2 = String.format("%s: %s\n%s: %s",
                        getActivity().getText(R.string.address),
                        clinic.getAddress(),
                        getActivity().getText(R.string.tel),
                        clinic.getPhone());
            }
        }
        else if (viewMode == 8) {
            line1 = items.get(position).getName();
        }
        else if (viewMode == 10) {
            // Modes 7, 10 and 11 cast items to ClinicLocation, Entry and AppointmentDetail
            // respectively, so the request must return that type.
            Entry reply = (Entry)items.get(position);
            line1 = reply.getShortSubtitle();
            line2 = reply.getSubtitle();
        }
        else if (viewMode == 11) {
            line1 = items.get(position).getName();
            line2 = ((AppointmentDetail)items.get(position)).getPharmacy();
        }
        else if (viewMode == 12) {
            line1 = items.get(position).getName();
            // Mode 12 styles positions 1 and 2 as blue, centered titles; no mode 12 row has a
            // subtitle.
            if (position == 1 || position == 2) {
                holder.title.setTextColor(Color.BLUE);
                holder.title.setGravity(Gravity.CENTER);
            }
        }
        else {
            // Default rows show the name over the phone number.
            line1 = items.get(position).getName();
            line2 = items.get(position).getPhone();
        }

        holder.title.setText(line1);
        holder.subtitle.setText(line2);
        return row;
    }

    /**
     * Caches the two text views of a row so recycled rows skip the lookups.
     */
    static class ViewHolder {
        public TextView title;
        public TextView subtitle;
    }
}

/*
 * Fills the opening-hour screen from a CtsOpeningHourCallback result, reaching every view and
 * shared field through holder.activity. On code 0 the result is a Facility. Its hours and address
 * go into one label and its location drives the main map. Up to two vehicle service entries get
 * text and their own added map, and holidays fill a second label. Finally the phone digits are
 * stored and the options menu is rebuilt. Any other code is shown as an error message.
 */
package mo.gov.ssm.ssmic;

import android.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import mo.gov.ssm.ssmic.model.ExtendedEntry;
import mo.gov.ssm.ssmic.model.Facility;
import mo.gov.ssm.ssmic.model.ToastMessages;

class OpeningHourRunnable implements Runnable {
	final CtsOpeningHourCallback holder;
	final int code;
	/**
	 * Cast to Facility only when code is 0.
	 */
	final Object result;
	
	OpeningHourRunnable (CtsOpeningHourCallback holder,
			int code,
			Object result) {
		this.holder = holder;
		this.code = code;
		this.result = result;
	}

	@Override
	public void run() {
        // Dismissed first, so the spinner closes on both the success and the error path.
        holder.activity.dismissProgress();

        if (code == 0) {
            Facility facility = (Facility) result;

            // Display the facility details on screen
            StringBuffer strBuff = new StringBuffer();
            TextView officeHeader = (TextView) holder.activity.findViewById(R.id.lbOfficeHourHeading);
            officeHeader.setText(String.format("%s%s:",
                    holder.activity.getString(R.string.cts), holder.activity.getString(R.string.openingHour)));
            // Each line is "label: value", e.g. the weekday label, a colon and the facility's
            // weekday hours; the address follows without a label.
            strBuff.append(String.format("%s: %s\n", holder.activity.getString(R.string.weekday), facility.getWeekdayHours()));
            strBuff.append(String.format("%s: %s\n", holder.activity.getString(R.string.sat), facility.getSaturdayHours()));
            strBuff.append(String.format("%s: %s\n", holder.activity.getString(R.string.sun), facility.getSundayHours()));
            strBuff.append(String.format("%s\n", facility.getAddress()));

            TextView lbOfficeHour = (TextView) holder.activity.findViewById(R.id.lbOfficeHour);
            lbOfficeHour.setText(strBuff.toString());

            // The centre's own map: onMapReady centres it on location.
            holder.activity.location = facility.toLatLng();
            // With no coordinates, the map view is hidden instead of being left blank.
            if (holder.activity.location != null) {
                ((MapFragment) holder.activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(holder.activity);
            } else {
                holder.activity.findViewById(R.id.map).setVisibility(View.GONE);
            }

            // One buffer serves every block, so it is cleared before each one.
            strBuff.delete(0, strBuff.length());

            ArrayList<ExtendedEntry> list = facility.getVehicleServices();
            TextView[] textContainer = {
                    (TextView) holder.activity.findViewById(R.id.lbVehicleParking1),
                    (TextView) holder.activity.findViewById(R.id.lbVehicleParking2)
            };
            // textContainer, parkingMaps and mapContainer are matched by index, one slot for each
            // entry shown.
            int[] parkingMaps = {R.id.loMap1, R.id.loMap2};
            LinearLayout[] mapContainer = {
                    (LinearLayout) holder.activity.findViewById(R.id.loMap1),
                    (LinearLayout) holder.activity.findViewById(R.id.loMap2)
            };
            if (list.size() > 0) {
                TextView vehicleParkingLabel = (TextView) holder.activity.findViewById(R.id.lbVehicleParkingHeader);
                vehicleParkingLabel.setText(String.format("%s:", holder.activity.getString(R.string.vehicleNextParkingInfo)));
                // Only the first two entries are shown, whatever the list size; with one entry the
                // second slot is left as the layout defines it.
                for (int i = 0; (i < list.size()) && (i < textContainer.length); i++) {
                    ExtendedEntry entry = list.get(i);
                    strBuff.delete(0, strBuff.length());
                    // Entry text is the date with its weekday in brackets, then the hours, the
                    // location and a blank line.
                    strBuff.append(String.format("%s (%s)\n", entry.getDate(), entry.getWeekDay()));
                    strBuff.append(String.format("%s\n", entry.getOpeningHours()));
                    strBuff.append(String.format("%s\n", entry.getLocation()));
                    strBuff.append("\n");

                    textContainer[i].setText(strBuff.toString());

                    LatLng vpLoc = entry.toLatLng();
                    if (vpLoc != null) {
                        FragmentManager fm = holder.activity.getFragmentManager();
                        // A new MapFragment is added into the slot's layout for each located
                        // entry; activity.mapFragment ends up holding the last one added.
                        holder.activity.mapFragment = MapFragment.newInstance();
                        fm.beginTransaction().add(parkingMaps[i], holder.activity.mapFragment).commit();
                        // MapReadyCallback gets this runnable and the entry's point, apart from
                        // the main map's callback.
                        holder.activity.mapFragment.getMapAsync(new MapReadyCallback(this, vpLoc));
                    } else {
                        mapContainer[i].setVisibility(View.GONE);
                    }
                }
            }

            strBuff.delete(0, strBuff.length());
            ArrayList<String> notes = facility.getHolidays();
            // The heading is set only when there are holidays; the label below is always set, to
            // empty text when there are none.
            if (notes.size() > 0) {
                TextView holidayLb = (TextView) holder.activity.findViewById(R.id.lbHolidayHeading);
                holidayLb.setText(String.format("%s:", holder.activity.getString(R.string.closeOnTheFollowingPublicHoliday)));
                for (String note : notes) {
                    strBuff.append(String.format("%s\n", note));
                }
            }
            TextView lbHoliday = (TextView) holder.activity.findViewById(R.id.lbHoliday);
            lbHoliday.setText(strBuff.toString());

            // The stored number is the result of extractDigits on the facility phone;
            // invalidateOptionsMenu then has the menu rebuilt after it is set.
            holder.activity.phoneNumber = holder.activity.extractDigits(facility.getPhone());
            holder.activity.invalidateOptionsMenu();
        } else {
            // The error path shows the code itself, through holder.activity.activity.
            ToastMessages.showErrorCode(holder.activity.activity, code);
        }
    }
}

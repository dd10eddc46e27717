/*
 * Parses a JSON object reply into a Facility: opening hours for weekdays, Saturday and Sunday,
 * phone, address and optional coordinates, then three nested arrays of holidays, vehicle service
 * rules and dated vehicle service entries. Work happens only when the error code is 0 and the
 * result is non-null, and the wrapped callback is called once at the end with the Facility or null
 * and the possibly changed error code. JSON errors become 90002 and other exceptions 10001.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Facility;
import mo.gov.ssm.ssmic.model.PlaceLocation;
import mo.gov.ssm.ssmic.model.ExtendedEntry;

class ClinicDetailCallback implements ResultCallback {
    final CtsApi owner;
    final ResultCallback callback;

    ClinicDetailCallback(CtsApi owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result, int errorCode) {
        Facility facility = null;

        if (errorCode == 0 && result != null) {
            try {
                JSONObject object = new JSONObject(result.toString());

                facility = new Facility();
                facility.setWeekdayHours(object.getString("weekDayOpeningHour"));
                facility.setSaturdayHours(object.getString("satOpeningHour"));
                facility.setSundayHours(object.getString("sunOpeningHour"));

                // isNull is true for a missing key as well as an explicit JSON null, so a reply
                // without coordinates never calls the latitude or longitude setter.
                if (!object.isNull("lat")) {
                    facility.setLatitude(object.getDouble("lat"));
                }

                if (!object.isNull("lng")) {
                    facility.setLongitude(object.getDouble("lng"));
                }

                facility.setPhone(object.getString("tel"));
                facility.setAddress(object.getString("address"));

                // Each list is read with getString and then parsed as a JSON array; an empty array
                // adds nothing, while a missing key throws and ends parsing.
                JSONArray holidays = new JSONArray(object.getString("holidays"));
                for (int i = 0; i < holidays.length(); i++) {
                    facility.addHoliday(holidays.getString(i));
                }

                // Each rule keeps weekday, opening hours and location text, with coordinates set
                // only when present, handled the same way as the top-level lat and lng.
                JSONArray vehicleServiceRules = new JSONArray(object.getString("vehicleServiceRules"));
                for (int i = 0; i < vehicleServiceRules.length(); i++) {
                    JSONObject jObj = vehicleServiceRules.getJSONObject(i);
                    PlaceLocation location = new PlaceLocation();
                    location.setWeekDay(jObj.getString("weekDay"));
                    location.setOpeningHours(jObj.getString("openingHour"));
                    location.setLocation(jObj.getString("location"));

                    if (!jObj.isNull("lat")) {
                        location.setLatitude(jObj.getDouble("lat"));
                    }

                    if (!jObj.isNull("lng")) {
                        location.setLongitude(jObj.getDouble("lng"));
                    }

                    facility.addVehicleRule(location);
                }

                // Unlike the rules, each of these entries also carries a date.
                JSONArray vehicleServiceInfos = new JSONArray(object.getString("vehicleServiceInfos"));
                for (int i = 0; i < vehicleServiceInfos.length(); i++) {
                    JSONObject jObj = vehicleServiceInfos.getJSONObject(i);
                    ExtendedEntry entry = new ExtendedEntry();
                    entry.setDate(jObj.getString("date"));
                    entry.setWeekDay(jObj.getString("weekDay"));
                    entry.setOpeningHours(jObj.getString("openingHour"));
                    entry.setLocation(jObj.getString("location"));

                    if (!jObj.isNull("lat")) {
                        entry.setLatitude(jObj.getDouble("lat"));
                    }

                    if (!jObj.isNull("lng")) {
                        entry.setLongitude(jObj.getDouble("lng"));
                    }

                    facility.addVehicleService(entry);
                }
            }
            catch (JSONException e) {
                // Parsing stops at the first bad field, so the Facility reaching the callback may
                // hold the fields and list items read before it.
                errorCode = 90002;
            }
            catch (Exception e) {
                errorCode = 10001;
            }
        }

        callback.onResult(facility, errorCode);
    }
}

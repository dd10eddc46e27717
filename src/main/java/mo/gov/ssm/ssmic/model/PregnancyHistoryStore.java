/*
 * Keeps glucose readings as pipe-separated lines in the file that getFile returns; the base class
 * is given the directory and the name pregnancy_history.txt. appendRecord adds one line holding a
 * code, the measurement time, the logging time, the value and a time slot. loadRecords reads all
 * lines back and groups them by code and then by calendar day into DayLog objects. Within a day
 * the slot chooses which of the nine DayLog values a reading fills, so a later line with the same
 * code, day and slot replaces an earlier one.
 */
package mo.gov.ssm.ssmic.model;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PregnancyHistoryStore extends HealthHistory {

    public PregnancyHistoryStore(File directory) {
        super(directory, "pregnancy_history.txt");
    }

    public void appendRecord(GlucoseMeasurement record) throws IOException {
        Calendar now = Calendar.getInstance();
        // Logging time comes from the device clock as four-digit year, then month, day, hour,
        // minute and second, each in two digits; for 14:05:09 the tail is 140509. MONTH is
        // zero-based, hence the + 1.
        String logged = String.format(Locale.US, "%d%02d%02d%02d%02d%02d",
            now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
            now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));

        String measured = String.format(Locale.US, "%d%02d%02d%02d%02d%02d",
            record.getDate().get(Calendar.YEAR), record.getDate().get(Calendar.MONTH) + 1,
            record.getDate().get(Calendar.DAY_OF_MONTH),
            record.getDate().get(Calendar.HOUR_OF_DAY), record.getDate().get(Calendar.MINUTE),
            record.getDate().get(Calendar.SECOND));

        // The second argument opens the file in append mode, so existing lines are kept.
        BufferedWriter writer = new BufferedWriter(new FileWriter(getFile(), true));
        // Line layout is code|measured|logged|value|slot. %f prints six decimals, and Locale.US
        // keeps a dot as the decimal separator. A code that contains '|' would shift the fields
        // when the line is read back.
        String line = String.format(Locale.US, "%s%s%s%s%s%s%f%s%d",
            record.getCode(), "|",
            measured, "|",
            logged, "|",
            record.getValue(), "|", record.getTimeSlot());
        writer.append(line);
        writer.newLine();
        writer.close();
    }

    public Map<String,List<DayLog>> loadRecords() throws IOException {
        Map<String,List<DayLog>> result = new HashMap<>();
        File file = getFile();

        if (file.exists()) {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            do {
                line = br.readLine();
                if (line == null) {
                    break;
                }

                line = line.trim();
                if (line.length() > 0) {
                    // Commas become dots so that a value written with a comma decimal separator
                    // still parses with Double.parseDouble. The replacement applies to the whole
                    // line, codes included.
                    line = line.replace(',', '.');
                    // Only fields 0, 1, 3 and 4 are used: the code, the measurement time, the
                    // value and the slot. A line with fewer than five fields, or with a timestamp
                    // shorter than 14 characters, throws and ends the whole load.
                    String data[] = line.split("\\|");

                    String code = data[0];
                    String date = data[1];
                    // Reads the timestamp by position: characters 0-3 are the year, 4-5 the month,
                    // 6-7 the day, 8-9 the hour, 10-11 the minute and 12-13 the second.
                    int year = Integer.parseInt(date.substring(0, 4));
                    int month = Integer.parseInt(date.substring(4, 6));
                    int day = Integer.parseInt(date.substring(6, 8));
                    int hour = Integer.parseInt(date.substring(8, 10));
                    int minute = Integer.parseInt(date.substring(10, 12));
                    int second = Integer.parseInt(date.substring(12, 14));

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month - 1, day, hour, minute, second);

                    List<DayLog> list;
                    if (result.containsKey(code)) {
                        list = result.get(code);
                    } else {
                        list = new ArrayList<>();
                        result.put(code, list);
                    }

                    DayLog record = null;
                    // Scans linearly for a DayLog on the same day. The grouping is per code, so
                    // one day can appear under several codes.
                    for (int i = 0; i < list.size(); ++i) {
                        if (list.get(i).isSameDay(calendar)) {
                            record = list.get(i);
                            break;
                        }
                    }

                    if (record == null) {
                        // New day, create a new record
                        record = new DayLog();
                        record.setLabel(code);
                        record.setDate(calendar);
                        record.setValue(Double.parseDouble(data[3]), Integer.parseInt(data[4]));
                        // New days are inserted at the front, so a file kept in time order
                        // produces lists with the newest day first.
                        list.add(0, record);
                    } else {
                        // Same day: the reading goes into its slot and overwrites whatever an
                        // earlier line stored there.
                        record.setValue(Double.parseDouble(data[3]), Integer.parseInt(data[4]));
                    }
                }
            } while (true);
            br.close();
        }

        // A missing file gives an empty map rather than null.
        return result;
    }
}

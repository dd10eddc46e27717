/*
 * Keeps health readings as pipe-separated text lines in a file under the given directory, named
 * health_history.txt unless a subclass passes another name. appendReading adds one line per
 * reading. loadReadings parses every non-blank line back into Reading objects grouped by code, and
 * getLatestId reads the code from the last non-blank line. readContent and writeContent move the
 * whole file as text, and writeContent replaces what was there. The File is the only shared state,
 * and each method opens and closes its own reader or writer.
 */
package mo.gov.ssm.ssmic.model;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HealthHistory {
    private File file;

    public HealthHistory(File storage) {
        file = new File(storage, "health_history.txt");
    }

    protected HealthHistory(File storage, String filename) {
        file = new File(storage, filename);
    }

    /**
     * Returns the file's lines trimmed, with blank ones dropped and each ended by a line
     * separator; a missing file gives an empty string.
     */
    public String readContent() throws IOException {
        StringWriter stringWriter = new StringWriter();
        if (file.exists()) {
            BufferedWriter writer = new BufferedWriter(stringWriter);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0) {
                    writer.write(line);
                    writer.newLine();
                }
            }
            reader.close();
            writer.close();
        }
        return stringWriter.toString();
    }


    public void writeContent(String content) throws IOException {
        // The old file is removed first, so the new content replaces the old content rather than
        // extending it.
        if (file.exists()) {
            file.delete();
        }
        BufferedWriter writer = new BufferedWriter(new FileWriter(file));
        writer.write(content);
        writer.close();
    }

    /**
     * Appends one line in the form
     * code|time|height|weight|bmi|diastolic|systolic|pulse|saved-at|glucose|hours. Both times
     * use yyyyMMddHHmmss, so a reading taken at 08:05:09 ends its time part with "080509".
     */
    public void appendReading(Reading reading) throws IOException {
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, so both formats add 1 to get 01 to 12.
        String lastUpdate = String.format(Locale.US, "%d%02d%02d%02d%02d%02d",
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH),
                today.get(Calendar.HOUR_OF_DAY),
                today.get(Calendar.MINUTE),
                today.get(Calendar.SECOND));
        String timestamp = String.format(Locale.US, "%d%02d%02d%02d%02d%02d",
                reading.getTimestamp().get(Calendar.YEAR),
                reading.getTimestamp().get(Calendar.MONTH) + 1,
                reading.getTimestamp().get(Calendar.DAY_OF_MONTH),
                reading.getTimestamp().get(Calendar.HOUR_OF_DAY),
                reading.getTimestamp().get(Calendar.MINUTE),
                reading.getTimestamp().get(Calendar.SECOND));

        // Opening with append set to true adds the line after the existing ones instead of
        // overwriting the file.
        BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
        // %f writes six decimals, so a height of 120 is stored as "120.000000". The saved-at
        // field is written but not read back by loadReadings.
        writer.append(String.format(Locale.US,
            "%s%s%s%s%f%s%f%s%f%s%f%s%f%s%d%s%s%s%f%s%d",
            reading.getCode(),
            "|",
            timestamp,
            "|",
            reading.getHeight(),
            "|",
            reading.getWeight(),
            "|",
            reading.getBmi(),
            "|",
            reading.getDiastolic(),
            "|",
            reading.getSystolic(),
            "|",
            reading.getPulse(),
            "|",
            lastUpdate,
            "|",
            reading.getGlucose(),
            "|",
            reading.getHours()));
        writer.newLine();
        writer.close();
    }

    public Map<String, List<Reading>> loadReadings() throws IOException {
        Map<String, List<Reading>> readings = new HashMap<String, List<Reading>>();
        if (file.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0) {
                    // Commas become dots, so a number written as "70,5" parses as 70.5.
                    line = line.replace(',', '.');
                    String[] parts = line.split("\\|");
                    // Field 1 is the reading time: characters 0-4 hold the year, 4-6 the month,
                    // 6-8 the day, 8-10 the hour, 10-12 the minute and 12-14 the second.
                    String part = parts[1];

                    int year = Integer.parseInt(part.substring(0,4));
                    int month = Integer.parseInt(part.substring(4, 6));
                    int dayOfMonth = Integer.parseInt(part.substring(6, 8));
                    int hour = Integer.parseInt(part.substring(8, 10));
                    int minute = Integer.parseInt(part.substring(10, 12));
                    int seconds = Integer.parseInt(part.substring(12, 14));
                    Calendar timestamp = Calendar.getInstance();
                    // Subtracting 1 turns the stored month, 01 to 12, back into Calendar's
                    // zero-based month.
                    timestamp.set(year, month - 1, dayOfMonth, hour, minute, seconds);

                    Reading reading = new Reading();
                    reading.setCode(parts[0]);
                    reading.setTimestamp(timestamp);
                    reading.setHeight(Double.parseDouble(parts[2]));
                    reading.setWeight(Double.parseDouble(parts[3]));
                    reading.setBmi(Double.parseDouble(parts[4]));
                    reading.setDiastolic(Double.parseDouble(parts[5]));
                    reading.setSystolic(Double.parseDouble(parts[6]));
                    // Pulse is written with %d, so it parses here as a whole number.
                    reading.setPulse(Integer.parseInt(parts[7]));
                    // Lines with at least 11 fields carry glucose and hours at indexes 9 and 10,
                    // and index 8, the saved-at time, is skipped. Shorter lines leave glucose at
                    // 0.0 and hours at 0.
                    if (parts.length >= 11) {
                        reading.setGlucose(Double.parseDouble(parts[9]));
                        try {
                            reading.setHours(Integer.parseInt(parts[10]));
                        } catch(NumberFormatException ex) {
                            // Hours that can't be parsed become -1, the value Reading.hasNoHours
                            // tests for.
                            reading.setHours(-1);
                        }
                    }

                    List<Reading> values;
                    if (readings.containsKey(reading.getCode())) {
                        values = readings.get(reading.getCode());
                    } else {
                        values = new ArrayList<Reading>();
                        readings.put(reading.getCode(), values);
                    }
                    // Inserting at the front reverses file order, so each code's list begins with
                    // the most recently appended line.
                    values.add(0, reading);
                }
            }
            reader.close();
        }
        return readings;
    }

    protected File getFile() {
        return file;
    }

    /**
     * Scans the whole file and returns the code field of its last non-blank line, or null when
     * every line is blank. The file must exist, because FileReader throws when it does not.
     */
    public String getLatestId() throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line = reader.readLine();
        String result = null;
        while (line != null) {
            line = line.trim();
            if (line.length() > 0) {
                result = line;
            }
            line = reader.readLine();
        }
        reader.close();

        return result != null ? result.split("\\|")[0] : null;
    }

}

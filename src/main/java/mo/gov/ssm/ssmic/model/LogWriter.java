/*
 * Appends timestamped text lines to a daily log file in a given folder.
 */
package mo.gov.ssm.ssmic.model;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LogWriter {
    private File logFile;

    public LogWriter(File folder) {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        // The name is "hclog", then the eight-digit year, month and day at construction, then
        // ".txt". A writer kept past midnight keeps writing to the earlier day's file.
        String filename = String.format("%s%s.txt", "hclog", sf.format(now.getTime()));
        this.logFile = new File(folder, filename);
    }

    public void writeLog(String text) throws IOException {
        // Each call opens the file for appending, writes one line led by a yyyyMMddHHmm time and a
        // space, and closes it.
        BufferedWriter out = new BufferedWriter(new FileWriter(this.logFile, true));
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmm");
        out.append(String.format(Locale.US, "%s %s", sf.format(now.getTime()), text));
        out.newLine();
        out.close();
    }
}

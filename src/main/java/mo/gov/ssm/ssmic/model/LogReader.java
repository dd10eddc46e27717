/*
 * Reads, lists and deletes log files in one directory whose names are 17 characters long and start
 * with "hclog" followed by an eight-digit yyyyMMdd date. The cutoff is fixed at construction to 28
 * days before that moment. listLogNames keeps only logs dated on or after the cutoff, and
 * readAllLogs, readAllChunks and listDates all build on that list. deleteOldLogs removes the
 * matching files the list leaves out.
 */
package mo.gov.ssm.ssmic.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LogReader {
    private File dir;
    private Date cutoff;
    /**
     * A log's date is parsed with 2359 appended, so each log counts as written at the end of its
     * day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

    public LogReader(File dir) {
        this.dir = dir;
        Calendar threshold = Calendar.getInstance();
        threshold.add(Calendar.DAY_OF_YEAR, -28);
        cutoff = threshold.getTime();
    }

    public String readFile(String filename) throws IOException {
        StringBuilder fileContents = new StringBuilder();
        File targetFile = new File(dir, filename);
        if (targetFile.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(targetFile));

            String part;
            while ((part = reader.readLine()) != null) {
                fileContents.append(part);
                fileContents.append("\n");
            }
            reader.close();
        }

        return fileContents.toString();
    }

    /**
     * A log from 29 days ago becomes 23:59 on that day, which is before the cutoff, so it is
     * deleted; a log from 27 days ago stays.
     */
    public void deleteOldLogs() throws ParseException {
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.getName().length() == 17 && file.getName().substring(0, 5).equals("hclog")) {
                String datepart = file.getName().substring(5, 13);
                Date logDate = dateFormat.parse(String.format("%s2359", datepart));
                if (logDate.before(cutoff)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Each file's text is followed by an extra newline, so files are separated by a blank line, in
     * the order listLogNames returns them.
     */
    public String readAllLogs() throws IOException, ParseException {
        StringBuilder allContents = new StringBuilder();
        for (String filename: (ArrayList<String>) listLogNames()) {
            allContents.append(readFile(filename));
            allContents.append("\n");
        }
        return allContents.toString();
    }

    /**
     * The size test runs before a line is added, so a chunk closes only once it has passed
     * 3,500,000 characters and may exceed that by one line. A missing file gives an empty list,
     * and an empty file gives one empty string.
     */
    public ArrayList<String> readFileChunks(String filename) throws IOException {
        ArrayList<String> chunks = new ArrayList<>();
        StringBuilder fileContents = new StringBuilder();
        File targetFile = new File(dir, filename);
        if (targetFile.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(targetFile));
            String part;
            while ((part = reader.readLine()) != null) {
                if (fileContents.length() > 3500000) {
                    chunks.add(fileContents.toString());
                    fileContents.setLength(0);
                    fileContents = new StringBuilder();
                }
                fileContents.append(part);
                fileContents.append("\n");
            }
            chunks.add(fileContents.toString());
            reader.close();
        }
        return chunks;
    }

    /**
     * Packs file chunks into combined chunks and starts a new one when adding the next piece would
     * pass 3,500,000 characters. Each piece is followed by a newline, and the last buffer is
     * always added.
     */
    public ArrayList<String> readAllChunks() throws IOException, ParseException {
        ArrayList<String> chunks = new ArrayList<>();
        StringBuilder allContents = new StringBuilder();
        for (String filename: (ArrayList<String>) listLogNames()) {
            for (String fileContents: readFileChunks(filename)) {
                if (allContents.length() + fileContents.length() > 3500000) {
                    chunks.add(allContents.toString());
                    allContents.setLength(0);
                    allContents = new StringBuilder();
                }
                allContents.append(fileContents);
                allContents.append("\n");
            }
        }
        chunks.add(allContents.toString());
        return chunks;
    }

    public ArrayList listDates() throws ParseException {
        // turns hclogyyyyMMdd... names into yyyy-MM-dd
        ArrayList<String> result = new ArrayList<>();
        for (String filename: (ArrayList<String>) listLogNames()) {
            // Characters 5-9, 9-11 and 11-13 of the name are the year, month and day.
            result.add(String.format("%s-%s-%s", filename.substring(5,9), filename.substring(9, 11), filename.substring(11, 13)));
        }
        return result;
    }

    /**
     * Follows the order that File.listFiles returns, which is not sorted. A name whose date part
     * cannot be parsed throws ParseException.
     */
    public ArrayList listLogNames() throws ParseException {
        ArrayList<String> result = new ArrayList<>();
        File[] files = dir.listFiles();
        for (File file: files) {
            if (file.getName().length() == 17 && file.getName().substring(0, 5).equals("hclog")) {
                String datepart = file.getName().substring(5, 13);
                Date logDate = dateFormat.parse(String.format("%s2359", datepart));
                if (!logDate.before(cutoff)) {
                    result.add(file.getName());
                }
            }
        }
        return result;
    }


}

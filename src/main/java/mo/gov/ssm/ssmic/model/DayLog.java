/*
 * Holds one day's readings in nine numeric slots, together with a label and a Calendar date.
 * isSameDay matches days by year, month and day only, so readings taken at different times of the
 * same day count as the same day.
 */
package mo.gov.ssm.ssmic.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DayLog {

    private String label = "";
    private Calendar date = null;
    /**
     * The constructor fills this list with nine zeros, so indexes 0 to 8 work with getValue and
     * setValue. Any other index throws IndexOutOfBoundsException.
     */
    public List<Double> values = new ArrayList<>(9);

    public DayLog() {
        for (int i = 0; i < 9; ++i) {
            values.add(0.0);
        }
    }

    public double getValue(int i) {
        return values.get(i);
    }

    public Calendar getDate() {
        return date;
    }

    public void setValue(double value, int i) {
        values.set(i, value);
    }

    public void setLabel(String label) {
        // A null label throws NullPointerException here.
        this.label = label.trim();
    }

    public boolean isSameDay(Calendar other) {

        // Builds a key from the year, a two-digit month and a two-digit day; MONTH is zero-based,
        // so index 2 becomes 03. The date must have been set first, or this throws
        // NullPointerException.
        String a = String.format(Locale.US, "%d%02d%02d",
            date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));

        String b = String.format(Locale.US, "%d%02d%02d",
            other.get(Calendar.YEAR), other.get(Calendar.MONTH) + 1, other.get(Calendar.DAY_OF_MONTH));

        return a.equals(b);
    }

    public void setDate(Calendar date) {
        this.date = date;
    }
}

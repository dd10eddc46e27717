/*
 * Stand-in for the chart library the app calls under obfuscated names f.a.*: a series of values
 * (a(value) adds one; a() gives an x/y series with x = 1..n).
 */
package f.a.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final String title;
    public final List<Double> values = new ArrayList<>();

    public a_2(String title) {
        this.title = title;
    }

    public void a(double value) {
        values.add(value);
    }

    public e_2 a() {
        e_2 series = new e_2(title);
        for (int i = 0; i < values.size(); i++) {
            series.a(i + 1, values.get(i));
        }
        return series;
    }
}

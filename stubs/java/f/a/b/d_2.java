/*
 * Stand-in for the chart library the app calls under obfuscated names f.a.*: the data set, a list
 * of x/y series (a(series) adds one).
 */
package f.a.b;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<e_2> series = new ArrayList<>();

    public void a(e_2 s) {
        series.add(s);
    }
}

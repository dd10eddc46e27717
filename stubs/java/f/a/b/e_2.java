/*
 * Stand-in for the chart library the app calls under obfuscated names f.a.*: an x/y series
 * (constructor takes the title; a(x, y) adds a point).
 */
package f.a.b;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final String title;
    public final List<double[]> points = new ArrayList<>();

    public e_2(String title) {
        this.title = title;
    }

    public void a(double x, double y) {
        points.add(new double[]{x, y});
    }
}

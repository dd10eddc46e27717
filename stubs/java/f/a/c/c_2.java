/*
 * Stand-in for the chart library the app calls under obfuscated names f.a.*: how one series is
 * drawn (a(int) sets its colour).
 */
package f.a.c;

import android.graphics.Color;

public class c_2 {
    public int color = Color.BLUE;

    public void a(int color) {
        this.color = color;
    }
}

/*
 * Stand-in for the chart library the app calls under obfuscated names f.a.*: the chart renderer
 * (titles, text sizes, colours, margins {top, left, bottom, right}, axis ranges, x text labels,
 * switches and one renderer per series). Each setter stores into the public field it names.
 */
package f.a.c;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class d_2 {
    public enum a_2 { HORIZONTAL, VERTICAL }

    public a_2 orientation = a_2.HORIZONTAL;
    public String chartTitle = "";
    public String xTitle = "";
    public String yTitle = "";
    public float chartTitleTextSize = 15;
    public float axisTitleTextSize = 12;
    public float labelsTextSize = 10;
    public float legendTextSize = 12;
    public boolean applyBackgroundColor;
    public int backgroundColor = Color.BLACK;
    public int marginsColor = Color.BLACK;
    public int axesColor = Color.LTGRAY;
    public int labelsColor = Color.LTGRAY;
    public int xLabelsColor = Color.LTGRAY;
    public int yLabelsColor = Color.LTGRAY;
    public int[] margins = {20, 30, 10, 20};
    public boolean showGrid;
    public boolean panEnabled = true;
    public boolean zoomEnabled = true;
    public boolean inScroll;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER;
    public Paint.Align yLabelsAlign = Paint.Align.CENTER;
    public float xLabelsAngle;
    public float xLabelsPadding;
    public int xLabels = 5;
    public int yLabels = 5;
    public double xMin = Double.NaN;
    public double xMax = Double.NaN;
    public double yMin = Double.NaN;
    public double yMax = Double.NaN;
    public final TreeMap<Double, String> xTextLabels = new TreeMap<>();
    public final List<c_2> renderers = new ArrayList<>();

    public void a(a_2 orientation) {
        this.orientation = orientation;
    }

    public void a(String title) {
        chartTitle = title;
    }

    public void b(String title) {
        xTitle = title;
    }

    public void c(String title) {
        yTitle = title;
    }

    public void a(float size) {
        chartTitleTextSize = size;
    }

    public void b(float size) {
        axisTitleTextSize = size;
    }

    public void c(float size) {
        labelsTextSize = size;
    }

    public void e(float size) {
        legendTextSize = size;
    }

    public void a(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void c(int color) {
        backgroundColor = color;
    }

    public void v(int color) {
        marginsColor = color;
    }

    public void b(int color) {
        axesColor = color;
    }

    public void d(int color) {
        labelsColor = color;
    }

    public void x(int color) {
        xLabelsColor = color;
    }

    public void a(int scale, int color) {
        yLabelsColor = color;
    }

    public int[] i() {
        return margins;
    }

    public void a(int[] margins) {
        this.margins = margins;
    }

    public void c(boolean show) {
        showGrid = show;
    }

    public void e(boolean enabled) {
        panEnabled = enabled;
    }

    public void d(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void b(boolean scroll) {
        inScroll = scroll;
    }

    public void a(Paint.Align align) {
        xLabelsAlign = align;
    }

    public void b(Paint.Align align) {
        yLabelsAlign = align;
    }

    public void f(float angle) {
        xLabelsAngle = angle;
    }

    public void g(float padding) {
        xLabelsPadding = padding;
    }

    public void w(int count) {
        xLabels = count;
    }

    public void y(int count) {
        yLabels = count;
    }

    public void b(double min) {
        xMin = min;
    }

    public void a(double max) {
        xMax = max;
    }

    public void d(double min) {
        yMin = min;
    }

    public void c(double max) {
        yMax = max;
    }

    public void a(double x, String label) {
        xTextLabels.put(x, label);
    }

    public void a(c_2 renderer) {
        renderers.add(renderer);
    }
}

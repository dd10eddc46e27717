/*
 * Stand-in for the chart library the app calls under obfuscated names f.a.*: the chart factory.
 * a(context, dataset, renderer) gives a View that draws each series as a line chart: background,
 * optional grid, axes, y value labels, x text labels, the series' polylines in their renderer
 * colours, titles and a legend.
 */
package f.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import f.a.b.d_2;
import f.a.b.e_2;

import java.util.Locale;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    public static View a(Context context, d_2 dataset, f.a.c.d_2 renderer) {
        return new LineChartView(context, dataset, renderer);
    }

    private static final class LineChartView extends View {
        private final d_2 dataset;
        private final f.a.c.d_2 r;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineChartView(Context context, d_2 dataset, f.a.c.d_2 renderer) {
            super(context);
            this.dataset = dataset;
            this.r = renderer;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int[] m = r.margins;
            double[] range = range();
            String xTitle = r.xTitle == null ? "" : r.xTitle.trim();
            String yTitle = r.yTitle == null ? "" : r.yTitle.trim();
            boolean hasTitle = r.chartTitle != null && !r.chartTitle.isEmpty();

            // room for the titles, the legend and the labels around the plot
            paint.setTextSize(r.labelsTextSize);
            float yLabelWidth = 0;
            for (int i = 0; i <= Math.max(1, r.yLabels); i++) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(format(yValue(range, i))));
            }
            double angle = Math.toRadians(r.xLabelsAngle);
            float xLabelHeight = r.labelsTextSize;
            for (String label : r.xTextLabels.values()) {
                float extent = (float) (Math.abs(Math.sin(angle)) * paint.measureText(label)
                        + Math.abs(Math.cos(angle)) * r.labelsTextSize);
                xLabelHeight = Math.max(xLabelHeight, extent);
            }
            float legendHeight = dataset.series.isEmpty() ? 0 : r.legendTextSize * 1.5f;
            float left = m[1] + yLabelWidth + 8 + (yTitle.isEmpty() ? 0 : r.axisTitleTextSize * 1.5f);
            float top = m[0] + (hasTitle ? r.chartTitleTextSize * 1.5f : 0);
            float right = w - m[3];
            float bottom = h - m[2] - legendHeight - (xTitle.isEmpty() ? 0 : r.axisTitleTextSize * 1.5f)
                    - xLabelHeight - r.xLabelsPadding - 8;

            if (r.applyBackgroundColor) {
                canvas.drawColor(r.marginsColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(r.backgroundColor);
                canvas.drawRect(left, top, right, bottom, paint);
            }
            if (right <= left || bottom <= top) {
                return;
            }

            // grid and y labels
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= Math.max(1, r.yLabels); i++) {
                double v = yValue(range, i);
                float py = py(v, range, top, bottom);
                if (r.showGrid) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, py, right, py, paint);
                }
                paint.setColor(r.yLabelsColor);
                canvas.drawText(format(v), left - 4, py + r.labelsTextSize / 3, paint);
            }

            // x labels: the text labels, or evenly spaced values when there are none
            paint.setTextAlign(r.xLabelsAlign);
            float labelTop = bottom + r.xLabelsPadding + 4;
            if (r.xTextLabels.isEmpty()) {
                int n = Math.max(1, r.xLabels);
                for (int i = 0; i <= n; i++) {
                    double x = range[0] + i * (range[1] - range[0]) / n;
                    drawXLabel(canvas, format(x), px(x, range, left, right), labelTop, top, bottom);
                }
            } else {
                for (Map.Entry<Double, String> e : r.xTextLabels.entrySet()) {
                    double x = e.getKey();
                    if (x >= range[0] && x <= range[1]) {
                        drawXLabel(canvas, e.getValue(), px(x, range, left, right), labelTop, top, bottom);
                    }
                }
            }

            // axes
            paint.setColor(r.axesColor);
            paint.setStrokeWidth(2);
            canvas.drawLine(left, bottom, right, bottom, paint);
            canvas.drawLine(left, top, left, bottom, paint);

            // series
            for (int s = 0; s < dataset.series.size(); s++) {
                e_2 series = dataset.series.get(s);
                paint.setColor(color(s));
                paint.setStrokeWidth(3);
                float lastX = 0;
                float lastY = 0;
                for (int i = 0; i < series.points.size(); i++) {
                    double[] p = series.points.get(i);
                    float x = px(p[0], range, left, right);
                    float y = py(p[1], range, top, bottom);
                    if (i > 0) {
                        canvas.drawLine(lastX, lastY, x, y, paint);
                    }
                    canvas.drawCircle(x, y, 4, paint);
                    lastX = x;
                    lastY = y;
                }
            }

            // titles
            paint.setColor(r.labelsColor);
            paint.setTextAlign(Paint.Align.CENTER);
            if (hasTitle) {
                paint.setTextSize(r.chartTitleTextSize);
                canvas.drawText(r.chartTitle, w / 2f, m[0] + r.chartTitleTextSize, paint);
            }
            paint.setTextSize(r.axisTitleTextSize);
            if (!xTitle.isEmpty()) {
                canvas.drawText(xTitle, (left + right) / 2, h - m[2] - legendHeight - r.axisTitleTextSize / 3, paint);
            }
            if (!yTitle.isEmpty()) {
                float x = m[1] + r.axisTitleTextSize;
                float y = (top + bottom) / 2;
                canvas.save();
                canvas.rotate(-90, x, y);
                canvas.drawText(yTitle, x, y, paint);
                canvas.restore();
            }

            // legend: a colour swatch and the title of each series
            paint.setTextSize(r.legendTextSize);
            paint.setTextAlign(Paint.Align.LEFT);
            float lx = left;
            float ly = h - m[2] - r.legendTextSize / 3;
            for (int s = 0; s < dataset.series.size(); s++) {
                String title = dataset.series.get(s).title == null ? "" : dataset.series.get(s).title;
                paint.setColor(color(s));
                canvas.drawRect(lx, ly - r.legendTextSize * 0.6f, lx + r.legendTextSize, ly, paint);
                paint.setColor(r.labelsColor);
                canvas.drawText(title, lx + r.legendTextSize * 1.3f, ly, paint);
                lx += r.legendTextSize * 2.3f + paint.measureText(title);
            }
        }

        /** Draws a label below the axis at x, turned by the renderer's angle about its top. */
        private void drawXLabel(Canvas canvas, String label, float x, float labelTop, float top, float bottom) {
            if (r.showGrid) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(1);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setColor(r.xLabelsColor);
            canvas.save();
            canvas.rotate(r.xLabelsAngle, x, labelTop);
            double cos = Math.abs(Math.cos(Math.toRadians(r.xLabelsAngle)));
            canvas.drawText(label, x, labelTop + r.labelsTextSize * (float) (0.35 + 0.65 * cos), paint);
            canvas.restore();
        }

        private int color(int series) {
            return series < r.renderers.size() ? r.renderers.get(series).color : Color.BLUE;
        }

        /** {xMin, xMax, yMin, yMax}: the renderer's, or else the data's. */
        private double[] range() {
            double[] range = {r.xMin, r.xMax, r.yMin, r.yMax};
            double[] data = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
            for (e_2 series : dataset.series) {
                for (double[] p : series.points) {
                    data[0] = Math.min(data[0], p[0]);
                    data[1] = Math.max(data[1], p[0]);
                    data[2] = Math.min(data[2], p[1]);
                    data[3] = Math.max(data[3], p[1]);
                }
            }
            for (int i = 0; i < 4; i++) {
                if (Double.isNaN(range[i])) {
                    range[i] = data[0] > data[1] ? (i % 2 == 0 ? 0 : 1) : data[i];
                }
            }
            if (range[1] <= range[0]) {
                range[1] = range[0] + 1;
            }
            if (range[3] <= range[2]) {
                range[3] = range[2] + 1;
            }
            return range;
        }

        private double yValue(double[] range, int i) {
            return range[2] + i * (range[3] - range[2]) / Math.max(1, r.yLabels);
        }

        private static float px(double x, double[] range, float left, float right) {
            return (float) (left + (x - range[0]) / (range[1] - range[0]) * (right - left));
        }

        private static float py(double y, double[] range, float top, float bottom) {
            return (float) (bottom - (y - range[2]) / (range[3] - range[2]) * (bottom - top));
        }

        private static String format(double v) {
            return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
        }
    }
}

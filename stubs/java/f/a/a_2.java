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
        private final f.a.c.d_2 renderer;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineChartView(Context context, d_2 dataset, f.a.c.d_2 renderer) {
            super(context);
            this.dataset = dataset;
            this.renderer = renderer;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int[] margins = renderer.margins;
            double[] range = range();
            String xTitle = renderer.xTitle == null ? "" : renderer.xTitle.trim();
            String yTitle = renderer.yTitle == null ? "" : renderer.yTitle.trim();
            boolean hasTitle = renderer.chartTitle != null && !renderer.chartTitle.isEmpty();

            // room for the titles, the legend and the labels around the plot
            paint.setTextSize(renderer.labelsTextSize);
            float yLabelWidth = 0;
            for (int i = 0; i <= Math.max(1, renderer.yLabels); i++) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(format(yValue(range, i))));
            }
            double angle = Math.toRadians(renderer.xLabelsAngle);
            float xLabelHeight = renderer.labelsTextSize;
            for (String label : renderer.xTextLabels.values()) {
                float extent = (float) (Math.abs(Math.sin(angle)) * paint.measureText(label)
                        + Math.abs(Math.cos(angle)) * renderer.labelsTextSize);
                xLabelHeight = Math.max(xLabelHeight, extent);
            }
            float legendHeight = dataset.series.isEmpty() ? 0 : renderer.legendTextSize * 1.5f;
            float left = margins[1] + yLabelWidth + 8 + (yTitle.isEmpty() ? 0 : renderer.axisTitleTextSize * 1.5f);
            float top = margins[0] + (hasTitle ? renderer.chartTitleTextSize * 1.5f : 0);
            float right = w - margins[3];
            float bottom = h - margins[2] - legendHeight - (xTitle.isEmpty() ? 0 : renderer.axisTitleTextSize * 1.5f)
                    - xLabelHeight - renderer.xLabelsPadding - 8;

            if (renderer.applyBackgroundColor) {
                canvas.drawColor(renderer.marginsColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(renderer.backgroundColor);
                canvas.drawRect(left, top, right, bottom, paint);
            }
            if (right <= left || bottom <= top) {
                return;
            }

            // grid and y labels
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= Math.max(1, renderer.yLabels); i++) {
                double v = yValue(range, i);
                float py = py(v, range, top, bottom);
                if (renderer.showGrid) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, py, right, py, paint);
                }
                paint.setColor(renderer.yLabelsColor);
                canvas.drawText(format(v), left - 4, py + renderer.labelsTextSize / 3, paint);
            }

            // x labels: the text labels, or evenly spaced values when there are none
            paint.setTextAlign(renderer.xLabelsAlign);
            float labelTop = bottom + renderer.xLabelsPadding + 4;
            if (renderer.xTextLabels.isEmpty()) {
                int n = Math.max(1, renderer.xLabels);
                for (int i = 0; i <= n; i++) {
                    double x = range[0] + i * (range[1] - range[0]) / n;
                    drawXLabel(canvas, format(x), px(x, range, left, right), labelTop, top, bottom);
                }
            } else {
                for (Map.Entry<Double, String> e : renderer.xTextLabels.entrySet()) {
                    double x = e.getKey();
                    if (x >= range[0] && x <= range[1]) {
                        drawXLabel(canvas, e.getValue(), px(x, range, left, right), labelTop, top, bottom);
                    }
                }
            }

            // axes
            paint.setColor(renderer.axesColor);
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
            paint.setColor(renderer.labelsColor);
            paint.setTextAlign(Paint.Align.CENTER);
            if (hasTitle) {
                paint.setTextSize(renderer.chartTitleTextSize);
                canvas.drawText(renderer.chartTitle, w / 2f, margins[0] + renderer.chartTitleTextSize, paint);
            }
            paint.setTextSize(renderer.axisTitleTextSize);
            if (!xTitle.isEmpty()) {
                canvas.drawText(xTitle, (left + right) / 2, h - margins[2] - legendHeight - renderer.axisTitleTextSize / 3, paint);
            }
            if (!yTitle.isEmpty()) {
                float x = margins[1] + renderer.axisTitleTextSize;
                float y = (top + bottom) / 2;
                canvas.save();
                canvas.rotate(-90, x, y);
                canvas.drawText(yTitle, x, y, paint);
                canvas.restore();
            }

            // legend: a colour swatch and the title of each series
            paint.setTextSize(renderer.legendTextSize);
            paint.setTextAlign(Paint.Align.LEFT);
            float lx = left;
            float ly = h - margins[2] - renderer.legendTextSize / 3;
            for (int s = 0; s < dataset.series.size(); s++) {
                String title = dataset.series.get(s).title == null ? "" : dataset.series.get(s).title;
                paint.setColor(color(s));
                canvas.drawRect(lx, ly - renderer.legendTextSize * 0.6f, lx + renderer.legendTextSize, ly, paint);
                paint.setColor(renderer.labelsColor);
                canvas.drawText(title, lx + renderer.legendTextSize * 1.3f, ly, paint);
                lx += renderer.legendTextSize * 2.3f + paint.measureText(title);
            }
        }

        /** Draws a label below the axis at x, turned by the renderer's angle about its top. */
        private void drawXLabel(Canvas canvas, String label, float x, float labelTop, float top, float bottom) {
            if (renderer.showGrid) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(1);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setColor(renderer.xLabelsColor);
            canvas.save();
            canvas.rotate(renderer.xLabelsAngle, x, labelTop);
            double cos = Math.abs(Math.cos(Math.toRadians(renderer.xLabelsAngle)));
            canvas.drawText(label, x, labelTop + renderer.labelsTextSize * (float) (0.35 + 0.65 * cos), paint);
            canvas.restore();
        }

        private int color(int series) {
            return series < renderer.renderers.size() ? renderer.renderers.get(series).color : Color.BLUE;
        }

        /** {xMin, xMax, yMin, yMax}: the renderer's, or else the data's. */
        private double[] range() {
            double[] range = {renderer.xMin, renderer.xMax, renderer.yMin, renderer.yMax};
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
            return range[2] + i * (range[3] - range[2]) / Math.max(1, renderer.yLabels);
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

package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Dataset;
import model.Series;
import render.DefaultStyle;
import render.Renderer;
import render.SeriesStyle;

/**
 * A chart on x/y axes: margins, grid, axes, labels, titles and legend as the renderer says, and
 * each series drawn by the subclass inside the plot area. The ranges and the plot area of the last
 * draw are kept, so touch positions can be turned back into data values.
 */
public abstract class XYChart extends ChartBase {
  public final Dataset dataset;
  public final Renderer renderer;
  /** Per scale, the range {minX, maxX, minY, maxY} the last draw used. */
  public final Map<Integer, double[]> rawRanges = new HashMap<>();
  /** The plot area of the last draw, in the chart's own (unturned) coordinates. */
  private final Rect plotArea = new Rect();
  /**
   * Pivot of the last draw's quarter turn; toRealPoint needs it to undo the turn.
   */
  private int centerX;
  private int centerY;

  protected XYChart(Dataset dataset, Renderer renderer) {
    this.dataset = dataset;
    this.renderer = renderer;
  }

  /** Draws one series; points holds count screen coordinates x0, y0, x1, y1, ... */
  protected abstract void drawSeries(Canvas canvas, Paint paint, float[] points, int count, SeriesStyle style);

  @Override
  public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
    boolean vertical = isVertical(renderer);
    centerX = x + width / 2;
    centerY = y + height / 2;
    // Every way out of draw(), including the early return for a too-small area, restores this
    // save.
    canvas.save();
    if (vertical) {
      // Lay the chart out in a turned rectangle of swapped size, then turn it into place.
      canvas.rotate(90, centerX, centerY);
      // Example: a 400x300 area at (0, 0) has centre (200, 150), and the chart is laid out 300
      // wide and 400 high from (50, -50).
      x = centerX - height / 2;
      y = centerY - width / 2;
      int swap = width;
      width = height;
      height = swap;
    }
    paint.setAntiAlias(true);
    paint.setTypeface(DefaultStyle.typefaceOf(renderer.styleName));
    // margins is read as {top, left, bottom, right}.
    int[] margins = renderer.margins;
    // The legend's strip is kept below the plot even when the legend is hidden: the x labels and
    // title use it.
    int legendSize = legendSize();
    int left = x + margins[1];
    int top = y + margins[0];
    int right = x + width - margins[3];
    int bottom = y + height - margins[2] - legendSize;
    // When margins and legend leave no room, nothing is drawn, and rawRanges and plotArea keep the
    // previous draw's values.
    if (right <= left || bottom <= top) {
      canvas.restore();
      return;
    }
    plotArea.set(left, top, right, bottom);

    List<Series> seriesList;
    // Only the list is copied under the dataset's lock; each series is locked separately while it
    // is read.
    synchronized (dataset) {
      seriesList = new ArrayList<>(dataset.seriesList);
    }
    // A range is fitted for every scale, but only scale 0 places the grid, labels and series.
    for (int scale = 0; scale < renderer.scaleCount; scale++) {
      rawRanges.put(scale, fitRange(scale, seriesList));
    }
    double[] range = rawRanges.get(0);

    // 0 means no background. The four rectangles cover only the margins and the legend strip,
    // leaving the plot area unpainted.
    if (renderer.defaultColor != 0) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(renderer.defaultColor);
      canvas.drawRect(x, y, x + width, top, paint);
      canvas.drawRect(x, bottom, x + width, y + height, paint);
      canvas.drawRect(x, top, left, bottom, paint);
      canvas.drawRect(right, top, x + width, bottom, paint);
    }

    // Order matters: series are drawn over the grid, and titles and legend over both.
    drawGridAndLabels(canvas, paint, range);
    drawSeriesList(canvas, paint, seriesList, range);
    drawTitles(canvas, paint, x, y, width, bottom);
    if (renderer.legendVisible) {
      // The legend fills the strip under the plot, starting at the plot's left edge.
      drawLegend(canvas, paint, seriesList, left, y + height - legendSize, legendSize);
    }
    canvas.restore();
  }

  /**
   * The data value {x, y} at a screen point, on the given scale, as the last draw placed it.
   */
  public double[] toRealPoint(float screenX, float screenY, int scale) {
    // Example: with centre (200, 150), screen point (210, 150) unturns to (200, 140).
    if (isVertical(renderer)) {
      // Undo the quarter turn of draw().
      float unturnedX = centerX + (screenY - centerY);
      float unturnedY = centerY - (screenX - centerX);
      screenX = unturnedX;
      screenY = unturnedY;
    }
    double[] range = rawRanges.get(scale);
    // Before any draw, or for a scale never drawn, the point comes back unchanged; the zero checks
    // also keep the division below safe.
    if (range == null || plotArea.width() == 0 || plotArea.height() == 0) {
      return new double[]{screenX, screenY};
    }
    // Example: x range 0..10 over a plot 200 wide starting at 50 turns screen x 150 into 5. Real y
    // grows upward from the plot's bottom.
    double realX = range[0] + (screenX - plotArea.left) * (range[1] - range[0]) / plotArea.width();
    double realY = range[2] + (plotArea.bottom - screenY) * (range[3] - range[2]) / plotArea.height();
    return new double[]{realX, realY};
  }

  private int legendSize() {
    if (renderer.legendVisible && renderer.fitLegend) {
      // A fitted legend is 1.5 times its text size, at least 1 pixel: text size 20 gives 30.
      return Math.max(1, (int) Math.ceil(renderer.legendTextSize * 1.5f));
    }
    return renderer.legendHeight;
  }

  /** The renderer's bounds for the scale, with each unset bound fitted to the data. */
  private double[] fitRange(int scale, List<Series> seriesList) {
    // Each bound starts at the opposite extreme so the first value sets it; it stays there only
    // when no series has a point.
    double minX = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE;
    double minY = Double.MAX_VALUE;
    double maxY = -Double.MAX_VALUE;
    for (Series series : seriesList) {
      synchronized (series) {
        for (int i = 0; i < series.getItemCount(); i++) {
          minX = Math.min(minX, series.getX(i));
          maxX = Math.max(maxX, series.getX(i));
          minY = Math.min(minY, series.getY(i));
          maxY = Math.max(maxY, series.getY(i));
        }
      }
    }
    // Set bounds replace fitted ones one at a time, so a range can mix a set minimum with a fitted
    // maximum.
    if (renderer.isXAxisMinSet(scale)) {
      minX = renderer.xAxisMin[scale];
    }
    if (renderer.isXAxisMaxSet(scale)) {
      maxX = renderer.xAxisMax[scale];
    }
    if (renderer.isYAxisMinSet(scale)) {
      minY = renderer.yAxisMin[scale];
    }
    if (renderer.isYAxisMaxSet(scale)) {
      maxY = renderer.yAxisMax[scale];
    }
    // No data and no bounds: show 0..1.
    if (minX == Double.MAX_VALUE || maxX == -Double.MAX_VALUE) {
      // This also drops a lone set bound: a set minX of 5 with no data still gives 0..1.
      minX = 0;
      maxX = 1;
    }
    if (minY == Double.MAX_VALUE || maxY == -Double.MAX_VALUE) {
      minY = 0;
      maxY = 1;
    }
    // An empty or inverted range widens to one unit, keeping screenX and screenY from dividing by
    // zero; a single point at x = 3 gives 3..4.
    if (maxX <= minX) {
      maxX = minX + 1;
    }
    if (maxY <= minY) {
      maxY = minY + 1;
    }
    return new double[]{minX, maxX, minY, maxY};
  }

  private float screenX(double value, double[] range) {
    return (float) (plotArea.left + (value - range[0]) * plotArea.width() / (range[1] - range[0]));
  }

  /**
   * Screen y is flipped: minY lands on plotArea.bottom and maxY on plotArea.top.
   */
  private float screenY(double value, double[] range) {
    return (float) (plotArea.bottom - (value - range[2]) * plotArea.height() / (range[3] - range[2]));
  }

  private void drawGridAndLabels(Canvas canvas, Paint paint, double[] range) {
    paint.setTextSize(renderer.labelsTextSize);
    // Only the first scale's alignment, colours, text labels and title are used.
    boolean axisOnRight = renderer.yAxisAlign != null && renderer.yAxisAlign[0] == Paint.Align.RIGHT;
    float axisX = axisOnRight ? plotArea.right : plotArea.left;
    for (double value : niceLabels(range[0], range[1], renderer.xLabels)) {
      float sx = screenX(value, range);
      if (renderer.xGridVisible) {
        paint.setColor(renderer.gridColor);
        paint.setStrokeWidth(1f);
        canvas.drawLine(sx, plotArea.top, sx, plotArea.bottom, paint);
      }
      if (renderer.labelsVisible) {
        // X labels sit 4/3 of the text size below the plot: text size 12 puts the baseline 16
        // pixels under it.
        drawLabel(canvas, paint, format(value), sx, plotArea.bottom + renderer.labelsTextSize * 4 / 3,
            renderer.xLabelsColor, renderer.xLabelsAlign);
      }
    }
    for (double value : niceLabels(range[2], range[3], renderer.yLabels)) {
      float sy = screenY(value, range);
      if (renderer.yGridVisible) {
        paint.setColor(renderer.gridColor);
        paint.setStrokeWidth(1f);
        canvas.drawLine(plotArea.left, sy, plotArea.right, sy, paint);
      }
      if (renderer.labelsVisible) {
        // Y labels stand 4 pixels off the axis, on the side away from the plot.
        float labelX = axisOnRight ? axisX + 4 : axisX - 4;
        // Moving the baseline down a third of the text size brings the text's middle near the grid
        // line.
        drawLabel(canvas, paint, format(value), labelX, sy + renderer.labelsTextSize / 3,
            renderer.yLabelsColors[0], renderer.yLabelsAlign[0]);
      }
    }
    if (renderer.labelsVisible) {
      if (renderer.xTextLabels != null) {
        for (Map.Entry<Double, String> label : renderer.xTextLabels.entrySet()) {
          // Text labels outside the current range are skipped, not clamped.
          if (label.getKey() >= range[0] && label.getKey() <= range[1]) {
            drawLabel(canvas, paint, label.getValue(), screenX(label.getKey(), range),
                plotArea.bottom + renderer.labelsTextSize * 4 / 3, renderer.labelsColor, Paint.Align.CENTER);
          }
        }
      }
      Map<Double, String> yTexts = renderer.yTextLabels == null ? null : renderer.yTextLabels.get(0);
      if (yTexts != null) {
        for (Map.Entry<Double, String> label : yTexts.entrySet()) {
          if (label.getKey() >= range[2] && label.getKey() <= range[3]) {
            drawLabel(canvas, paint, label.getValue(), axisOnRight ? axisX + 4 : axisX - 4,
                screenY(label.getKey(), range), renderer.labelsColor,
                axisOnRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
          }
        }
      }
    }
    // The x axis is always the plot's bottom edge, not the line y = 0.
    if (renderer.axesVisible) {
      paint.setColor(renderer.axesColor);
      paint.setStrokeWidth(1f);
      canvas.drawLine(plotArea.left, plotArea.bottom, plotArea.right, plotArea.bottom, paint);
      canvas.drawLine(axisX, plotArea.top, axisX, plotArea.bottom, paint);
    }
  }

  private void drawSeriesList(Canvas canvas, Paint paint, List<Series> seriesList, double[] range) {
    canvas.save();
    // Clipping keeps points outside a set range from drawing over the margins.
    canvas.clipRect(plotArea);
    // Styles pair with series by index; series beyond the style list are neither drawn nor shown
    // in the legend.
    for (int index = 0; index < seriesList.size() && index < renderer.seriesStyles.size(); index++) {
      Series series = seriesList.get(index);
      float[] points;
      synchronized (series) {
        int count = series.getItemCount();
        // An empty series gives an empty array, and the loops in ChartPainter and PointDrawer then
        // draw nothing.
        points = new float[count * 2];
        for (int i = 0; i < count; i++) {
          points[2 * i] = screenX(series.getX(i), range);
          points[2 * i + 1] = screenY(series.getY(i), range);
        }
      }
      // count is the array length, twice the number of points.
      drawSeries(canvas, paint, points, points.length, renderer.seriesStyles.get(index));
    }
    canvas.restore();
  }

  /**
   * bottom is the plot's bottom; the x title goes under the x labels, in the strip kept below the
   * plot.
   */
  private void drawTitles(Canvas canvas, Paint paint, int x, int y, int width, int bottom) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(renderer.labelsColor);
    paint.setTextSize(renderer.axisTitleTextSize);
    paint.setTextAlign(Paint.Align.CENTER);
    if (renderer.chartTitle != null && !renderer.chartTitle.isEmpty()) {
      canvas.drawText(renderer.chartTitle, x + width / 2f, y + renderer.axisTitleTextSize, paint);
    }
    if (renderer.xTitle != null && !renderer.xTitle.isEmpty()) {
      canvas.drawText(renderer.xTitle, plotArea.centerX(),
          bottom + renderer.labelsTextSize * 4 / 3 + renderer.axisTitleTextSize, paint);
    }
    String yTitle = renderer.yTitles == null ? null : renderer.yTitles[0];
    if (yTitle != null && !yTitle.isEmpty()) {
      float titleX = x + renderer.axisTitleTextSize;
      canvas.save();
      // Turned by -90 degrees, the y title reads bottom to top, centred on the plot's height.
      canvas.rotate(-90, titleX, plotArea.centerY());
      canvas.drawText(yTitle, titleX, plotArea.centerY(), paint);
      canvas.restore();
    }
  }

  private void drawLegend(Canvas canvas, Paint paint, List<Series> seriesList, int left, int top, int size) {
    paint.setTextSize(renderer.legendTextSize);
    paint.setTextAlign(Paint.Align.LEFT);
    // The swatch line runs through the strip's middle; the text baseline sits a third of the text
    // size lower, so the text is about centred.
    float baseline = top + size / 2f + renderer.legendTextSize / 3;
    float cursor = left;
    for (int index = 0; index < seriesList.size() && index < renderer.seriesStyles.size(); index++) {
      SeriesStyle style = renderer.seriesStyles.get(index);
      paint.setColor(style.color);
      paint.setStrokeWidth(style.lineWidth);
      // Each entry is a 20-pixel swatch, a 5-pixel gap, the title and 15 pixels before the next;
      // entries run on in one row without wrapping.
      canvas.drawLine(cursor, baseline - renderer.legendTextSize / 3, cursor + 20, baseline - renderer.legendTextSize / 3, paint);
      cursor += 25;
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(renderer.labelsColor);
      String title = seriesList.get(index).title;
      canvas.drawText(title, cursor, baseline, paint);
      cursor += paint.measureText(title) + 15;
    }
  }

  private static void drawLabel(Canvas canvas, Paint paint, String text, float x, float y, int color, Paint.Align align) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
    // A null alignment centres the text.
    paint.setTextAlign(align == null ? Paint.Align.CENTER : align);
    canvas.drawText(text, x, y, paint);
  }

  /** Round values from min to max, about count of them (steps of 1, 2 or 5 times a power of ten). */
  static List<Double> niceLabels(double min, double max, int count) {
    List<Double> labels = new ArrayList<>();
    // !(max > min) also turns away NaN bounds.
    if (count <= 0 || !(max > min)) {
      return labels;
    }
    // Example: min 0, max 97, count 5 gives rough 19.4, magnitude 10, fraction 1.94, step 20, and
    // labels 0, 20, 40, 60, 80.
    double rough = (max - min) / count;
    double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
    double fraction = rough / magnitude;
    double step = (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * magnitude;
    // Labels start at the first step multiple at or above min; the tiny slack lets max itself in
    // despite drift.
    for (double value = Math.ceil(min / step) * step; value <= max + step / 1e6; value += step) {
      // Round away the drift of repeated addition.
      labels.add(Math.round(value / step) * step);
    }
    return labels;
  }

  private static String format(double value) {
    // Whole values print without decimals and others round to three places: 2.0 prints 2, 1/3
    // prints 0.333.
    if (Math.abs(value - Math.rint(value)) < 1e-9) {
      return String.valueOf((long) Math.rint(value));
    }
    return String.valueOf(Math.round(value * 1000) / 1000.0);
  }
}

package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import model.Dataset;
import render.Renderer;
import render.SeriesStyle;

/** A line chart: each series is a line through its points, with the points marked by scaler. */
public final class ChartPainter extends XYChart {
  public PointDrawer scaler;

  public ChartPainter(Dataset dataset, Renderer renderer) {
    super(dataset, renderer);
  }

  @Override
  protected void drawSeries(Canvas canvas, Paint paint, float[] points, int count, SeriesStyle style) {
    paint.setColor(style.color);
    paint.setStrokeWidth(style.lineWidth);
    paint.setStyle(Paint.Style.STROKE);
    // i + 3 < count needs a whole next pair, so n points give n - 1 segments and a single point
    // gives no line.
    for (int i = 0; i + 3 < count; i += 2) {
      canvas.drawLine(points[i], points[i + 1], points[i + 2], points[i + 3], paint);
    }
    // Markers go after the lines so they sit on top; with no scaler only lines are drawn.
    if (scaler != null) {
      scaler.drawPoints(canvas, paint, points, count, style);
    }
  }
}

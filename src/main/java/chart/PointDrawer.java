package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import model.Dataset;
import render.Renderer;
import render.SeriesStyle;

/**
 * Draws the marker of each point of a series, pointSize pixels across, in its SeriesStyle. The
 * line chart that owns it hands over each series' screen points, so the dataset is not kept.
 */
public final class PointDrawer {
  public float pointSize;

  /**
   * pointSize is copied once here, so later changes to renderer.pointSize do not reach this
   * drawer.
   */
  public PointDrawer(Dataset dataset, Renderer renderer) {
    pointSize = renderer.pointSize;
  }

  /** points holds screen coordinates x0, y0, x1, y1, ... */
  public void drawPoints(Canvas canvas, Paint paint, float[] points, int count, SeriesStyle style) {
    // half is the marker's half-width: pointSize 10 draws each marker from x - 5 to x + 5.
    float half = pointSize / 2f;
    paint.setColor(style.color);
    paint.setStrokeWidth(style.lineWidth);
    // i + 1 < count skips a trailing lone x when count is odd.
    for (int i = 0; i + 1 < count; i += 2) {
      float x = points[i];
      float y = points[i + 1];
      switch (style.pointStyle) {
        case 1: // cross
          paint.setStyle(Paint.Style.STROKE);
          canvas.drawLine(x - half, y - half, x + half, y + half, paint);
          canvas.drawLine(x - half, y + half, x + half, y - half, paint);
          break;
        case 2: // circle
          paint.setStyle(Paint.Style.FILL);
          canvas.drawCircle(x, y, half, paint);
          break;
        case 3: // triangle
        case 5: { // diamond
          // Both shapes start at the top vertex; the triangle points up, and the diamond goes on
          // through right, bottom and left.
          Path path = new Path();
          path.moveTo(x, y - half);
          if (style.pointStyle == 3) {
            path.lineTo(x + half, y + half);
            path.lineTo(x - half, y + half);
          } else {
            path.lineTo(x + half, y);
            path.lineTo(x, y + half);
            path.lineTo(x - half, y);
          }
          path.close();
          paint.setStyle(Paint.Style.FILL);
          canvas.drawPath(path, paint);
          break;
        }
        case 4: // square
          paint.setStyle(Paint.Style.FILL);
          canvas.drawRect(x - half, y - half, x + half, y + half, paint);
          break;
        default: // dot
          paint.setStyle(Paint.Style.STROKE);
          // The dot is one point stroked pointSize wide; the width is put back afterwards so later
          // markers use the series' line width.
          paint.setStrokeWidth(pointSize);
          canvas.drawPoint(x, y, paint);
          paint.setStrokeWidth(style.lineWidth);
          break;
      }
    }
  }
}

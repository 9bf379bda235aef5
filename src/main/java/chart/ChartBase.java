package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import render.Renderer;

/** A chart that draws itself into a rectangle of a canvas. */
public abstract class ChartBase {

  /**
   * x, y, width and height bound the chart, in canvas pixels.
   */
  public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

  /** Whether the renderer lays the chart out vertically (displayMode 2). */
  public static boolean isVertical(Renderer renderer) {
    // A null renderer counts as horizontal rather than failing.
    return renderer != null && renderer.displayMode == 2;
  }
}

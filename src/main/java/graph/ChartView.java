package graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import chart.ChartBase;
import render.Renderer;

/**
 * The view that shows a chart: each draw lays the chart out in the visible part of the view, and
 * touches go to the touch handler while the renderer allows pan or zoom.
 */
public final class ChartView extends View {
  /**
   * bounds, paint, chart and handler must all be set before the view is first drawn or repainted.
   */
  public Rect bounds;
  /** Where zoom buttons would sit; touches starting there do not pan. */
  public RectF zoomArea;
  public Paint paint;
  public ChartBase chart;
  public Handler handler;
  public Renderer renderer;
  public Tool touchHandler;

  public ChartView(Context context) {
    super(context);
  }

  public RectF getZoomRectangle() {
    return zoomArea;
  }

  /** Redraws from any thread, through the view's handler. */
  public void repaint() {
    handler.post(this::invalidate);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // getClipBounds fills the Rect that is already there, so one bounds object serves every draw
    // and the chart fills only the clipped area.
    canvas.getClipBounds(bounds);
    chart.draw(canvas, bounds.left, bounds.top, bounds.width(), bounds.height(), paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The handler sees a touch only while pan or zoom is on; when it refuses one, the default View
    // handling runs.
    if (touchHandler != null && renderer != null && (renderer.isPanEnabled() || renderer.isZoomEnabled())
        && touchHandler.handleTouch(event)) {
      return true;
    }
    return super.onTouchEvent(event);
  }
}

package graph;

import android.graphics.RectF;
import android.view.MotionEvent;

import render.Renderer;
import tool.Pan;
import tool.Zoom;

/**
 * Multi-touch handling: one finger pans the chart, two fingers pinch-zoom it along x (a level
 * pinch), y (an upright pinch) or both (a slanted one).
 */
public class ZoomTool implements Tool {
  public RectF zoomRect;
  public ChartView view;
  public Renderer renderer;
  public Pan pan;
  public Zoom zoom;
  /** Where the fingers were last seen; negative while none is down. */
  float oldX = -1;
  float oldY = -1;
  /**
   * The second finger's last position; -1 until a pointer-down or a two-finger move records it.
   */
  private float oldX2 = -1;
  private float oldY2 = -1;

  @Override
  public boolean handleTouch(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        oldX = event.getX(0);
        oldY = event.getY(0);
        // A press inside the zoom area counts as no finger down, so the first move after it only
        // records where the finger is.
        if (zoomRect != null && zoomRect.contains(oldX, oldY)) {
          oldX = -1;
          oldY = -1;
        }
        return true;
      case MotionEvent.ACTION_POINTER_DOWN:
        if (event.getPointerCount() > 1) {
          oldX2 = event.getX(1);
          oldY2 = event.getY(1);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        return move(event);
      case MotionEvent.ACTION_POINTER_UP:
        // The lifted finger breaks the gesture; the next move starts afresh.
        oldX = -1;
        oldY = -1;
        oldX2 = -1;
        oldY2 = -1;
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        oldX = -1;
        oldY = -1;
        oldX2 = -1;
        oldY2 = -1;
        return true;
      default:
        return false;
    }
  }

  private boolean move(MotionEvent event) {
    float newX = event.getX(0);
    float newY = event.getY(0);
    // The first move after a reset only records the position, so a pan never starts from a stale
    // point.
    if (oldX < 0 && oldY < 0) {
      oldX = newX;
      oldY = newY;
      return true;
    }
    if (event.getPointerCount() > 1 && zoom != null && renderer.isZoomEnabled()) {
      float newX2 = event.getX(1);
      float newY2 = event.getY(1);
      // Zooming needs an earlier second-finger position; the first two-finger move only records
      // one.
      if (oldX2 >= 0 || oldY2 >= 0) {
        float newDeltaX = Math.abs(newX - newX2);
        float newDeltaY = Math.abs(newY - newY2);
        float oldDeltaX = Math.abs(oldX - oldX2);
        float oldDeltaY = Math.abs(oldY - oldY2);
        // Slope is |dy| / |dx|, with dx floored at 0.001 against division by zero. Example: 10 px
        // across and 2 down gives 0.2, level; 1 across and 5 down gives 5, upright.
        float slope1 = Math.abs(newY - oldY) / Math.max(Math.abs(newX - oldX), 1e-3f);
        float slope2 = Math.abs(newY2 - oldY2) / Math.max(Math.abs(newX2 - oldX2), 1e-3f);
        if (slope1 <= 0.25f && slope2 <= 0.25f) {
          applyZoom(newDeltaX, oldDeltaX, 1);
        } else if (slope1 >= 3.73f && slope2 >= 3.73f) {
          applyZoom(newDeltaY, oldDeltaY, 2);
        } else if (Math.abs(newX - oldX) >= Math.abs(newY - oldY)) {
          applyZoom(newDeltaX, oldDeltaX, 0);
        } else {
          applyZoom(newDeltaY, oldDeltaY, 0);
        }
      }
      oldX2 = newX2;
      oldY2 = newY2;
    } else if (pan != null && renderer.isPanEnabled()) {
      pan.adjustBounds(oldX, oldY, newX, newY);
      oldX2 = -1;
      oldY2 = -1;
    }
    oldX = newX;
    oldY = newY;
    // Every handled move repaints, even one where neither pan nor zoom applied.
    view.repaint();
    return true;
  }

  /** Zooms by the ratio of the fingers' new and old spread, at most 10% per move. */
  private void applyZoom(float newSpread, float oldSpread, int axes) {
    // Fingers at the same coordinate give no ratio, so nothing is zoomed.
    if (oldSpread <= 0) {
      return;
    }
    // Example: a spread of 100 going to 150 gives 1.5, clamped to 1.1; 100 going to 50 gives 0.5,
    // clamped to 0.9.
    float rate = Math.max(0.9f, Math.min(1.1f, newSpread / oldSpread));
    if (rate != 1f) {
      zoom.scale = rate;
      zoom.adjustSizes(axes);
    }
  }
}

package graph;

import android.view.MotionEvent;

/**
 * One-finger touch handling: a drag pans the chart, as ZoomTool pans it (this tool has no zoom).
 * A move with no drag going on is not used.
 */
public final class LegacyZoomTool extends ZoomTool {
  @Override
  public boolean handleTouch(MotionEvent event) {
    // getAction keeps the pointer index bits, so a second finger's down and up reach default and
    // are refused.
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        if (oldX < 0 && oldY < 0) {
          return false;
        }
        return super.handleTouch(event);
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        return super.handleTouch(event);
      default:
        return false;
    }
  }
}

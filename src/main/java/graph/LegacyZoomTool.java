package graph;

import android.graphics.RectF;
import android.view.MotionEvent;

import chart.render.LineSegmentDrawer;
import render.Renderer;

/** One-finger touch handling: a drag pans the chart. */
public final class LegacyZoomTool implements Tool {
  public RectF zoomRect;
  public ChannelEntry view;
  public Renderer renderer;
  public LineSegmentDrawer pan;
  /** Where the drag was last seen; negative while no drag is going on. */
  private float oldX = -1;
  private float oldY = -1;

  @Override
  public boolean handleTouch(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        oldX = event.getX();
        oldY = event.getY();
        if (zoomRect != null && zoomRect.contains(oldX, oldY)) {
          oldX = -1;
          oldY = -1;
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (oldX < 0 && oldY < 0) {
          return false;
        }
        float newX = event.getX();
        float newY = event.getY();
        if (pan != null && renderer.isPanEnabled()) {
          pan.adjustBounds(oldX, oldY, newX, newY);
        }
        oldX = newX;
        oldY = newY;
        view.repaint();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        oldX = -1;
        oldY = -1;
        return true;
      default:
        return false;
    }
  }
}

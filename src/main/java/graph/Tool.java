package graph;

import android.view.MotionEvent;

/** Turns the touches on a chart view into pans and zooms of its chart. */
public interface Tool {
  /** Returns whether the touch was used. */
  boolean handleTouch(MotionEvent event);
}

/*
 * Static view helpers: finding an ancestor by id, computing a view's on-screen bounds, and float
 * and int interpolation that clamps an input to a range before mapping it between two values.
 */
package app.anim;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import app.util.CompatUtils;

public abstract class ViewUtils {
    public static final RectF tmpRect = new RectF();

    /**
     * Walks from startView itself up through its parents until one has viewId. The resource name
     * is looked up first for the error message, so an id with no resource name fails there before
     * any walking.
     */
    public static View findAncestor(int viewId, View startView) {
        String resourceName = startView.getResources().getResourceName(viewId);

        View current = startView;
        while (current != null) {
            if (current.getId() == viewId) {
                return current;
            }

            ViewParent parent = current.getParent();
            // The walk ends at the first parent that is not a View, such as the root of the
            // hierarchy, or at a null parent, since null is never an instance of View.
            if (parent instanceof View) {
                current = (View) parent;
            } else {
                break;
            }
        }

        throw new IllegalArgumentException(resourceName + " is not a valid ancestor");
    }

    /**
     * Uses the view's unscaled layout width and height from its on-screen top-left; a view at
     * (100, 200) sized 50 by 30 gives (100, 200, 150, 230).
     */
    public static RectF getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        return new RectF(left, top, right, bottom);
    }

    // Math utilities
    public static float lerp(float start, float end, float t) {
        return CompatUtils.scaleAndOffset(end, start, t, start);
    }

    public static float interpolateInRange(float start, float end, float rangeStart, float rangeEnd, float inputValue, boolean distinctConstraintBounds) {
        // With distinctConstraintBounds set, an input outside 0 to 1 skips the range entirely and
        // goes to lerp unclamped as the progress itself.
        if (distinctConstraintBounds && (inputValue < 0.0f || inputValue > 1.0f)) {
            return lerp(start, end, inputValue);
        }

        if (inputValue < rangeStart) {
            return start;
        }
        if (inputValue > rangeEnd) {
            return end;
        }

        // Inside the range, rangeStart 0.2, rangeEnd 0.6 and input 0.4 give progress 0.5. Callers
        // need rangeEnd above rangeStart, because equal bounds make an input on them divide zero
        // by zero.
        float progress = (inputValue - rangeStart) / (rangeEnd - rangeStart);
        return lerp(start, end, progress);
    }

    public static int interpolateIntInRange(int start, float rangeStart, float rangeEnd, int end, float inputValue) {
        if (inputValue < rangeStart) {
            return start;
        }
        if (inputValue > rangeEnd) {
            return end;
        }

        float progress = (inputValue - rangeStart) / (rangeEnd - rangeStart);
        // Clamps like interpolateInRange, then the cast truncates toward zero, so a lerp result of
        // 5.5 becomes 5.
        return (int) lerp(start, end, progress);
    }
}

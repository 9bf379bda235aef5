package app.window;

import android.view.WindowManager;

/**
 * Window parameters that need API 28 (Android P) and above.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** Lets the window extend into the display cutout on the short edges (API 28+). */
    public static void updateLayoutParams(WindowManager.LayoutParams layoutParams) {
        // The field does not exist below API 28, so callers must check the version first.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}

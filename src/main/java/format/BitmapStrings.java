package format;

import android.graphics.Bitmap;

public final class BitmapStrings {
    /**
     * Example: 2, 3 and ARGB_8888 give "[2x3], ARGB_8888".
     */
    public static String describe(int width, int height, Bitmap.Config config) {
        // A null config prints as "null" and does not throw.
        return "[" + width + "x" + height + "], " + config;
    }
}

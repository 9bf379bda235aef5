package app.compat;

/**
 * The Android SDK level read by reflection from android.os.Build$VERSION.SDK_INT, or null when
 * that class is absent (not running on Android). Read once, when this class loads.
 */
public final class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer value = null;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                int level = (Integer) field;
                value = level > 0 ? level : null;
            }
        } catch (Throwable ignored) {
            // not on Android: the level stays unknown
        }
        sdkInt = value;
    }

    private SdkVersion() {
    }
}

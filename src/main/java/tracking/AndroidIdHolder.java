package tracking;

/**
 * Holds the device's ANDROID_ID once it has been read ("" until then): the one copy that
 * config.AppConfig.androidId and analytics.AnalyticsReporter.openUdid read and write too.
 */
public final class AndroidIdHolder {
    public static final AndroidIdHolder instance = new AndroidIdHolder();
    /**
     * Not volatile, so a value written on one thread may be seen late on another.
     */
    public static String androidId = "";

    private AndroidIdHolder() {
    }
}

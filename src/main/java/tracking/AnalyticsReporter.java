package tracking;

/**
 * Holds the device's ANDROID_ID once it has been read ("" until then): the one copy that
 * config.AppConfig.androidId and analytics.AnalyticsReporter.openUdid read and write too.
 */
public final class AnalyticsReporter {
    public static final AnalyticsReporter instance = new AnalyticsReporter();
    public static String androidId = "";

    private AnalyticsReporter() {
    }
}

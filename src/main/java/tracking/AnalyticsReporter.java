package tracking;

/** Holds the device's ANDROID_ID once the analytics SDK has read it ("" until then). */
public final class AnalyticsReporter {
    public static final AnalyticsReporter instance = new AnalyticsReporter();
    public static String androidId = "";

    private AnalyticsReporter() {
    }
}

package debug;

import android.util.Log;

/** The analytics SDK's logger: writes its messages under one tag. */
public final class LogHelper {
    /**
     * Its tag, "Convert", is used whenever a null helper is passed.
     */
    public static final LogHelper instance = new LogHelper("Convert");
    public final String tag;

    public LogHelper(String tag) {
        this.tag = tag;
    }

    /**
     * Logs message through the given helper at the given priority (Log.VERBOSE..Log.ASSERT);
     * a helper of null logs under the shared instance's tag. The third argument is unused.
     */
    public static void log(LogHelper helper, String message, int unused, int priority) {
        LogHelper target = helper != null ? helper : instance;
        // Log.println rejects a null message, so null is written as the text "null".
        Log.println(priority, target.tag, message == null ? "null" : message);
    }
}

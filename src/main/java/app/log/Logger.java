package app.log;

import android.util.Log;

/**
 * The app's debug log line: one message under a fixed tag.
 */
public final class Logger {
    public static final String TAG = "qkjielv";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}

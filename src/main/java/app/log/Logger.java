package app.log;

import android.util.Log;

import debug.LogHelper;

/**
 * The app's debug log line: one message under a fixed tag.
 */
public final class Logger {
    public static final String TAG = "qkjielv";

    private Logger() {
    }

    public static void log(String message) {
        LogHelper.log(new LogHelper(TAG), message, 0, Log.DEBUG);
    }
}

package app.util;

import kotlin.Result;

/**
 * Reads a kotlin.Result value held as a plain Object.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failure's exception when value is a failed Result, else null (a success). */
    public static Throwable exceptionOrNull(Object value) {
        // null or any object that is not a Result counts as a success and gives null.
        if (value instanceof Result.Failure) {
            return ((Result.Failure) value).exception;
        }
        return null;
    }
}

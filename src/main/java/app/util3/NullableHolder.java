package app.util3;

import kotlin.Result;

/**
 * Reads a kotlin.Result value held as a plain Object.
 */
public final class NullableHolder {
    private NullableHolder() {
    }

    /** The failure's exception when value is a failed Result, else null (a success). */
    public static Throwable unwrap(Object value) {
        if (value instanceof Result.Failure) {
            return ((Result.Failure) value).exception;
        }
        return null;
    }
}

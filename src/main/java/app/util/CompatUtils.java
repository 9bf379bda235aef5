package app.util;

import kotlin.jvm.internal.Intrinsics;

import logging.BaseLogger;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import java.nio.channels.ByteChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.background.OperatorInfo;

public abstract class CompatUtils {
    /**
     * Maps a run reason code to whether it counts as finished: 1 to 3 are not done, 4 and 5 are
     * done. Any other code throws a NullPointerException via throw null.
     */
    public static boolean isDone(int runReason) {
        if (runReason == 1 || runReason == 2 || runReason == 3) {
            return false;
        }
        if (runReason == 4) {
            return true;
        }
        if (runReason == 5) {
            return true;
        }
        // Throwing null raises a NullPointerException, so unknown codes fail rather than default
        // to false.
        throw null;
    }

    /**
     * Checks the sink's enablement for the given level. Levels outside 1 to 5 fail inside
     * toLogPriority before the default branch can run.
     */
    public static boolean isLevelEnabled(BaseLogger logger, int level) {
        switch (toLogPriority(level)) {
            case 0:
                return logger.isTraceEnabled();
            case 10:
                return logger.isDebugEnabled();
            case 20:
                return logger.isInfoEnabled();
            case 30:
                return logger.isWarnEnabled();
            case 40:
                return logger.isErrorEnabled();
            default:
                throw new IllegalArgumentException("Level [" + logLevelName(level) + "] not recognized.");
        }
    }

    /**
     * Converts levels 1 to 5 (ERROR to TRACE) into priorities in steps of ten, e.g. 3 gives 20 and
     * 5 gives 0. The case values in isLevelEnabled depend on this exact mapping.
     */
    public static int toLogPriority(int loggingLevel) {
        if (loggingLevel == 1) {
            return 40;
        }
        if (loggingLevel == 2) {
            return 30;
        }
        if (loggingLevel == 3) {
            return 20;
        }
        if (loggingLevel == 4) {
            return 10;
        }
        if (loggingLevel == 5) {
            return 0;
        }
        throw null;
    }

    /**
     * Returns the string "null", not a null reference, for unknown stages, so callers can print it
     * directly.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * Only codes 1, 2 and 3 have names; every other value falls through to "null".
     */
    public static String runStageName(int superState) {
        if (superState == 1) {
            return "INITIALIZE";
        }
        if (superState == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (superState != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }

    /**
     * Names follow the same 1 to 5 order that toLogPriority maps, so both must change together.
     */
    public static String logLevelName(int superState) {
        if (superState == 1) {
            return "ERROR";
        }
        if (superState == 2) {
            return "WARN";
        }
        if (superState == 3) {
            return "INFO";
        }
        if (superState == 4) {
            return "DEBUG";
        }
        if (superState != 5) {
            return "null";
        }
        return "TRACE";
    }

    /**
     * Computes (dimension - other) * base + scale2, e.g. (10 - 4) * 2 + 1 = 13.
     */
    public static float scaleAndOffset(float dimension, float other, float base, float scale2) {
        return ((dimension - other) * base) + scale2;
    }

    /**
     * The name strings only label the values in failure messages from the checks. Both parameters
     * are validated before getInsets is called.
     */
    public static Insets systemBarInsets(View view, String viewName, WindowInsetsCompat compat, String compatName, String insetsDescription) {
        Intrinsics.checkNotNullParameter(view, viewName);
        Intrinsics.checkNotNullParameter(compat, compatName);
        Insets insets = compat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Checks the value returned from getInsets so that a null result fails here and not later.
        Intrinsics.checkNotNullExpressionValue(insets, insetsDescription);
        return insets;
    }

    /**
     * Unlike systemBarInsets, compat is not checked, so a null compat fails at the getInsets call.
     */
    public static Insets navigationBarInsets(WindowInsetsCompat compat, String insetsDescription) {
        Insets insets = compat.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(insets, insetsDescription);
        return insets;
    }

    public static Object parseJson(JsonElement element, Class type) {
        return new Gson().fromJson(element, type);
    }

    public static String joinInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinIntBetween(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String joinFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String join(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String joinThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Appends to and mutates the caller's builder before rendering it.
     */
    public static String finishWithInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishWithStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder startBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder startBuilderWithPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder startBuilderWithTriple(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    // Fixed list of MainDispatcherFactory providers, used in place of a ServiceLoader lookup.
    public static Iterator loadTransformServices() {
        try {
            // Any failure while building the provider, including an Error, is rethrown as
            // ServiceConfigurationError, the type a ServiceLoader iteration would raise.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Only zero throws. The stack trace is trimmed by the class name of Intrinsics before the
     * throw.
     */
    public static void throwNullIfZero(int value) {
        if (value == 0) {
            Intrinsics.throwJavaNpe();
        }
    }

    // Always fails as an impossible cast.
    public static void throwClassCast(Object value) {
        throw new ClassCastException();
    }

    // The following helpers fail as an impossible cast unless given null.
    public static void requireNullChannel(ByteChannel channel) {
        // A null channel passes without effect; any other channel throws.
        if (channel != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullOperatorInfo(OperatorInfo info) {
        if (info != null) {
            throw new ClassCastException();
        }
    }

    // Fixed list of CoroutineExceptionHandler providers, used in place of a ServiceLoader lookup.
    public static Iterator loadResourceServices() {
        // Wraps provider construction failures the same way as loadTransformServices.
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Null passes; any other value throws ClassCastException.
     */
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static String bufferOverflowName(int i) {
        if (i == 1) {
            return "SUSPEND";
        }
        if (i == 2) {
            return "DROP_OLDEST";
        }
        // Codes other than 1 to 3 return the text "null".
        if (i != 3) {
            return "null";
        }
        return "DROP_LATEST";
    }

    public static String diskCacheStrategyName(int strategy) {
        if (strategy == 1) {
            return "SOURCE";
        }
        if (strategy == 2) {
            return "TRANSFORMED";
        }
        // Code 3 maps to "NONE"; values outside 1 to 3 return the text "null".
        if (strategy != 3) {
            return "null";
        }
        return "NONE";
    }

    /**
     * Token codes 1 to 10 follow the listed order; any other code yields the text "null", which is
     * distinct from code 9, "NULL".
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}

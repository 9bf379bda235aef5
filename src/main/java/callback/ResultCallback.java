package callback;

/**
 * A receiver of task results. Its kind tells the running task how to treat a throwable
 * (see UNCAUGHT_IGNORE and UNCAUGHT_LOG); deliver hands a finished result to the app.
 */
public interface ResultCallback {
    /** Drop an uncaught throwable. */
    int UNCAUGHT_IGNORE = 20;
    /** Log an uncaught throwable. */
    int UNCAUGHT_LOG = 21;
    /** Rethrow an uncaught throwable. */
    int UNCAUGHT_THROW = 22;

    /**
     * Callbacks that do not override this rethrow.
     */
    default int getKind() {
        return UNCAUGHT_THROW;
    }

    /** A callback of the given kind. */
    static ResultCallback ofKind(int kind) {
        // Any int is kept as given; nothing checks that it is one of the three kinds.
        return new ResultCallback() {
            @Override
            public int getKind() {
                return kind;
            }
        };
    }

    /** Keeps the last delivered result, so a later reader finds the outcome of the last task. */
    final class Results {
        /**
         * volatile so a reader on another thread sees the latest value; when deliveries run at the
         * same time, whichever writes last stays.
         */
        public static volatile Object last;

        private Results() {
        }
    }

    static void deliver(Object result) {
        Results.last = result;
        // The concatenation calls the result's toString, and a null result prints as "null".
        android.util.Log.d("ResultCallback", "result: " + result);
    }
}

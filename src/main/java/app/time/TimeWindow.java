package app.time;

/**
 * The period, in epoch milliseconds, during which the agreement gate is off (AppUtils.isUsable,
 * isTimeAllowed and needsAgreement compare System.currentTimeMillis() against both bounds, each
 * excluded). Nothing in the app names a period, so the window is empty and long over: start and
 * end are both the epoch, every current time lies after end, and the gate applies.
 */
public final class TimeWindow {
    /**
     * Neither bound is final, so both can be reassigned at run time, and the gate then follows the
     * new values.
     */
    public static long start = 0L;
    public static long end = 0L;

    private TimeWindow() {
    }
}

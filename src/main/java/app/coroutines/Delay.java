package app.coroutines;

import kotlinx.coroutines.CancellableContinuation;

public
abstract interface Delay {
    /**
     * Schedules continuation to be resumed once delayMillis milliseconds have passed.
     */
    public abstract void scheduleResumeAfterDelay(long delayMillis, CancellableContinuation continuation);
}

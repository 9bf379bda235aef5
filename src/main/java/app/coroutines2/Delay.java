package app.coroutines2;

public
abstract interface Delay {
    /**
     * Schedules continuation to be resumed once delayMillis milliseconds have passed.
     */
    public abstract void scheduleResumeAfterDelay(long delayMillis, ChannelTask continuation);
}

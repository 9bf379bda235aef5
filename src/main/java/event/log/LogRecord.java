package event.log;

import tracking.LogLevel;

/**
 * One queued log call: priority level, tag and the raw arguments, unformatted.
 */
public final class LogRecord {
    public LogLevel recordTag;
    public int priority;
    public Object[] args;
}

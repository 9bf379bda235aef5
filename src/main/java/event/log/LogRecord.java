package event.log;

import tracking.LogLevel;

/**
 * One queued log call: the logger's level, the priority and the raw arguments, unformatted.
 */
public final class LogRecord {
    public LogLevel level;
    public int priority;
    public Object[] args;
}

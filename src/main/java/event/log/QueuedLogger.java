/*
 * Logger that never formats or prints anything: every enabled check returns true, and enqueue
 * stores the priority, the logger's current level and the raw args as a LogRecord in records.
 * records must be set before the first call.
 */
package event.log;

import logging.BaseLogger;
import tracking.LogLevel;

import java.util.Queue;

public final class QueuedLogger extends BaseLogger {
    public Queue records;
    public String tag;
    public LogLevel level;

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final void enqueue(int priority, Object[] args) {
        LogRecord logRecord = new LogRecord();
        System.currentTimeMillis();
        Thread currentThread = Thread.currentThread();
        currentThread.getName();
        logRecord.priority = priority;
        // The level is copied at enqueue time, so a later change to this logger's level does not
        // alter records already queued.
        logRecord.level = this.level;
        logRecord.args = args;
        this.records.add(logRecord);
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override
    public final String getName() {
        return this.tag;
    }
}

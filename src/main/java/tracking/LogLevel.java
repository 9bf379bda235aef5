package tracking;

/**
 * What a QueuedLogger stamps on each LogRecord it queues (QueuedLogger.level, kept as
 * LogRecord.level). It is only carried along; nothing reads members of it.
 */
public final class LogLevel {
}

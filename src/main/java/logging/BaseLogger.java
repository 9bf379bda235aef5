package logging;

/**
 * A named logger that says per level whether it is enabled and hands each call on as a priority
 * and its arguments (enqueue).
 */
public abstract class BaseLogger {
    /**
     * Holds no state: the name, the level switches and enqueue all come from the subclass.
     */
    public abstract String getName();

    public abstract boolean isTraceEnabled();

    public abstract boolean isDebugEnabled();

    public abstract boolean isInfoEnabled();

    public abstract boolean isWarnEnabled();

    public abstract boolean isErrorEnabled();

    public abstract void enqueue(int priority, Object[] args);
}

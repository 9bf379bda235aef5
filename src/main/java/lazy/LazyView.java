package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A view found on first use: the initializer runs once, on the first getValue, and its result is
 * kept (a null result is kept too). Used from the main thread only, so it takes no lock.
 */
public final class LazyView implements Lazy<Object> {
    /**
     * A private marker rather than null, so a kept null result differs from "not run yet".
     */
    private static final Object UNSET = new Object();

    private Function0<?> initializer;
    private Object value = UNSET;

    public LazyView(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (value == UNSET) {
            value = initializer.invoke();
            // Dropping the initializer frees whatever it captured once the value is kept.
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "LazyView value not initialized yet.";
    }
}

package observable;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A value that tells its listeners when it changes. Listeners run on the main thread, in the order
 * they were added; setting a value equal to the current one tells nobody.
 */
public final class ObservableValue<T> {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * volatile, so a value set on one thread is seen by reads on others.
     */
    public volatile T value;
    private final CopyOnWriteArrayList<Function1<? super T, Unit>> listeners = new CopyOnWriteArrayList<>();

    public ObservableValue(T value) {
        this.value = value;
    }

    /** Stores the value and, when it differs from the old one, tells every listener. */
    public void setValue(T value) {
        // Objects.equals accepts null on either side; setting null over null tells nobody.
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        notifyListeners(value);
    }

    /** Same as setValue. */
    public void update(T value) {
        setValue(value);
    }

    /** Adds the listener once; it is not called with the current value. */
    public void addListener(Function1<? super T, Unit> listener) {
        // Duplicates are found by equals: the same listener object passed twice is added once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Function1<? super T, Unit> listener) {
        listeners.remove(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    private void notifyListeners(final T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the whole notification is posted to it. Listeners get the value
            // from this set, even if a later set has happened by then.
            mainHandler.post(() -> notifyListeners(value));
            return;
        }
        // The snapshot means listeners added or removed during this pass count from the next
        // change on.
        List<Function1<? super T, Unit>> copy = new ArrayList<>(listeners);
        for (Function1<? super T, Unit> listener : copy) {
            listener.invoke(value);
        }
    }
}

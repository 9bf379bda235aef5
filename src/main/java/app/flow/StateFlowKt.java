/*
 * Helpers for state flows. fuse decides whether a requested capacity and overflow setting can be
 * served by the state flow itself. update applies a function to the value of a MutableStateFlow by
 * compare-and-set.
 */
package app.flow;

import app.flow.internal.FusedFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class StateFlowKt {
    public static final Symbol NONE_TOKEN = new Symbol("NONE");
    public static final Symbol PENDING_TOKEN = new Symbol("PENDING");

    /**
     * Returns the flow unchanged for capacity 0, 1 or -2 with overflow 2, and for capacity 0 or -3
     * with overflow 1. For example, capacity 5 with overflow 2 gets a new FusedFlow.
     */
    public static final Flow fuse(StateFlow stateFlow, CoroutineContext context, int capacity, int overflow) {
        return (capacity >= 0 && capacity < 2 || capacity == -2) && overflow == 2 ? stateFlow : ((capacity == 0 || capacity == -3) && overflow == 1 ? stateFlow : new FusedFlow(stateFlow, context, capacity, overflow));
    }

    // Retries until the new value is swapped in atomically; null is stored as a marker token.
    public static final <T> void update(MutableFlow mutableFlow, Function1 function) {
        MutableStateFlow resultData;
        Object value;
        Object next;
        // mutableFlow must be a MutableStateFlow, and function runs again on every retry.
        do {
            resultData = (MutableStateFlow) mutableFlow;
            value = resultData.getValue();
            next = function.invoke(value);
            Symbol nullToken = NullSurrogateKt.NULL;
            if (value == null) {
                value = nullToken;
            }
            if (next == null) {
                next = nullToken;
            }
        } while (!resultData.compareAndSet(value, next));
    }
}

/*
 * Wraps a StateFlow and forwards collect and getValue to it unchanged. fuse goes through
 * StateFlowKt.fuse with this wrapper, so fusing returns either the wrapper itself or a FusedFlow
 * around it, never the bare delegate.
 */
package app.flow;

import app.flow.internal.Fusible;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FlowDelegate
implements StateFlow,
Flow,
Fusible {
    public final StateFlow delegate;

    public FlowDelegate(StateFlow stateFlow) {
        this.delegate = stateFlow;
    }

    @Override
    public final Object collect(FlowEmitter flowEmitter, Continuation continuation) {
        return this.delegate.collect(flowEmitter, continuation);
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, int overflow) {
        return StateFlowKt.fuse(this, context, capacity, overflow);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}

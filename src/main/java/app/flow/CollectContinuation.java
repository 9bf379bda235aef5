/*
 * Keeps the suspended state of FlowSource.collectInto: the producer scope, the last result and the
 * label. On resumption, invokeSuspend stores the result, sets the high bit of label and calls
 * collectInto again with this continuation.
 */
package app.flow;

import kotlinx.coroutines.channels.ProducerScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public ProducerScope sender;
    public Object result;
    public int label;
    public final FlowSource owner;

    public CollectContinuation(FlowSource flowSource, Continuation continuation) {
        super(continuation);
        this.owner = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectInto(null, this);
    }
}

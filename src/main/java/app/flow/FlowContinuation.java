/*
 * Holds the progress of CommonUtils.emitAll across suspensions: the emitter, the source channel
 * and its iterator, the consume flag, the last result and the label. invokeSuspend records the
 * resumed value, sets the high bit of label and calls emitAll again with null arguments and this
 * continuation.
 */
package app.flow;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;
import app.common.CommonUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public FlowEmitter emitter;
    public ReceiveChannel channel;
    public ChannelIterator iterator;
    public boolean consume;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CommonUtils.emitAll(null, null, false, this);
    }

    public FlowContinuation(Continuation continuation) {
        super(continuation);
    }
}

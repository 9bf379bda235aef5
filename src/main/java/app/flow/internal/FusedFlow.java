package app.flow.internal;

import app.flow.Flow;
import app.flow.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

/**
 * A flow collected through a channel: the source is collected in context, and its values wait in
 * a buffer of capacity with the given overflow policy until the collector takes them. overflow
 * counts from 1 in BufferOverflow's order (1 SUSPEND, 2 DROP_OLDEST, 3 DROP_LATEST), as
 * StateFlowKt.fuse compares it.
 */
public final class FusedFlow implements Flow {
    public final Flow flow;
    public final CoroutineContext context;
    public final int capacity;
    public final int overflow;

    public FusedFlow(Flow flow, CoroutineContext context, int capacity, int overflow) {
        this.flow = flow;
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    @Override
    public final Object collect(FlowEmitter emitter, Continuation continuation) {
        kotlinx.coroutines.flow.Flow source = (collector, cont) -> flow.collect(collector::emit, cont);
        return new ChannelFlowOperatorImpl(source, context, capacity, BufferOverflow.values()[overflow - 1])
                .collect(emitter::emit, continuation);
    }
}

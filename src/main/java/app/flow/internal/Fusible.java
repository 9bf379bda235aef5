package app.flow.internal;

import app.flow.Flow;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow that takes a context, a buffer capacity and an overflow policy into itself, handing back
 * the flow to collect instead (see StateFlowKt.fuse).
 */
public interface Fusible {
    Flow fuse(CoroutineContext context, int capacity, int overflow);
}

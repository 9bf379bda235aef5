/*
 * Continuation tied to one MutableStateFlow. On resumption, invokeSuspend stores the value, sets
 * the high bit of label and calls the owner's collect again with this continuation.
 */
package app.flow;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Resumption state for MutableStateFlow.collect, keeping the slot, job and last state between
 * suspensions.
 */
public final class UpdateContinuation extends ContinuationImpl {
    public MutableStateFlow flow;
    public FlowEmitter emitter;
    public StateSlot slot;
    public Job job;
    public Object state;
    public Object result;
    public int label;
    public final MutableStateFlow owner;

    public UpdateContinuation(MutableStateFlow stateFlow, Continuation continuation) {
        super(continuation);
        this.owner = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The return value of collect is ignored, and this method always reports suspension to its
        // caller.
        this.owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

package app.flow;

import app.runtime.TaskHandle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for ResultData.collect, keeping the slot, job and last state between
 * suspensions.
 */
public final class UpdateContinuation extends ContinuationImpl {
    public ResultData flow;
    public FlowEmitter emitter;
    public StateSlot slot;
    public TaskHandle job;
    public Object state;
    public Object result;
    public int label;
    public final ResultData owner;

    public UpdateContinuation(ResultData stateFlow, Continuation continuation) {
        super(continuation);
        this.owner = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks this as a resume of collect.
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        // Always reports suspension; collect continues through this continuation.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

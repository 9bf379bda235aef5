package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The producing side of a callback flow: block sends into the scope and has to leave it closed
 * for sending (awaitClose) before it returns. CollectContinuation keeps collectInto's place while
 * block is suspended.
 */
public final class FlowSource {
    public final Function2 block;

    public FlowSource(Function2 block) {
        this.block = block;
    }

    public final Object collectInto(ProducerScope scope, Continuation continuation) {
        CollectContinuation state;
        if (continuation instanceof CollectContinuation && (((CollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CollectContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CollectContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (state.label == 0) {
            ResultKt.throwOnFailure(state.result);
            state.sender = scope;
            state.label = 1;
            if (block.invoke(scope, state) == suspended) {
                return suspended;
            }
        } else {
            scope = state.sender;
            ResultKt.throwOnFailure(state.result);
        }
        if (!scope.isClosedForSend()) {
            throw new IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
                    + "Otherwise, a callback/listener may leak in case of external cancellation.\n"
                    + "See callbackFlow API documentation for the details.");
        }
        return Unit.INSTANCE;
    }
}

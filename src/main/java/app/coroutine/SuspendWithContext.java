/*
 * Continuation bound to an explicit coroutine context that returns the resumed value as is.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWithContext extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }

    /**
     * Uses the supplied context rather than taking it from the completion.
     */
    public SuspendWithContext(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}

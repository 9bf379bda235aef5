/*
 * Continuation with no coroutine context of its own that passes each resumed value through
 * unchanged.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class SuspendCompletion extends RestrictedContinuationImpl {
    
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here instead of being returned.
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendCompletion(Continuation completion) {
        super(completion);
    }
}

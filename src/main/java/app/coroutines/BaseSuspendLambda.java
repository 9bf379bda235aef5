package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/**
 * Kotlin's RestrictedContinuationImpl, which is internal to the standard library, made reachable
 * for the Kotlin classes of this package (VarArityLambda).
 */
public abstract class BaseSuspendLambda extends RestrictedContinuationImpl {
    public BaseSuspendLambda(Continuation<Object> completion) {
        super(completion);
    }
}

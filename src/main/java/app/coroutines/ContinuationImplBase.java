package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl, which is internal to the standard library, made reachable for the
 * Kotlin classes of this package (BinaryLambda).
 */
public abstract class ContinuationImplBase extends ContinuationImpl {
    public ContinuationImplBase(Continuation<Object> completion) {
        super(completion);
    }
}

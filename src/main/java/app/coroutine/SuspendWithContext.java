package app.coroutine;

import continuation.ContextHolder;
import continuation.ContinuationHolder;
import coroutines.ContinuationBase;

public final class SuspendWithContext extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.J(obj);
        return obj;
    }

    /**
     * Unlike SuspendCompletion, hands an explicit context to the base class.
     */
    public SuspendWithContext(ContinuationHolder completion, ContextHolder context) {
        super(completion, context);
    }
}

package app.coroutine;

import continuation.ContinuationHolder;
import coroutines.RestrictedContinuationBase;

public final class SuspendCompletion extends RestrictedContinuationBase {
    
    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d_2.J(obj);
        return obj;
    }

    public SuspendCompletion(ContinuationHolder completion) {
        super(completion);
    }
}

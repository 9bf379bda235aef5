package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.CompletionStateKt;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeDecision extends ScopeCoroutine{
    /**
     * 0 while undecided. A resume moves it from 0 to 2; when it is already 1, the resume
     * dispatches to the delegate instead.
     */
    private volatile int _decision;
    @Override
    public final void afterCompletion(Object result) {
        afterResume(result);
    }

    @Override
    public final void  afterResume(Object result){
        int decision;
        do {
            decision = this._decision;
            if (decision == 0) {
            } else if (decision == 1) {
                DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(uCont), CompletionStateKt.recoverResult(result, uCont));
                return;
            } else {
                throw new IllegalStateException("Already resumed".toString());
            }
        } while (!(decisionUpdater.compareAndSet(this, 0, 2)));
    }

    public ResumeDecision(Continuation delegate,CoroutineContext context){
        super(context, delegate);
    }

    public final static AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeDecision.class, "_decision");
}

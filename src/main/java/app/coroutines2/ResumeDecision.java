package app.coroutines2;

import app.coroutines.base.CompletionCallback;
import app.coroutines.base.ContinuationHolder;
import app.coroutines.base.IoUtils;
import app.coroutines.impl.AbstractTask;
import app.coroutines.impl.DispatchUtils;
import app.kotlin.Intrinsics;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeDecision extends AbstractTask{
    /**
     * 0 while undecided. A resume moves it from 0 to 2; when it is already 1, the resume
     * dispatches to the delegate instead.
     */
    private volatile int _decision;
    @Override
    public final void resumeWith(Object result) {
        tryResumeWith(result);
    }

    @Override
    public final void  tryResumeWith(Object result){
        int decision;
        do {
            decision = this._decision;
            if (decision == 0) {
            } else if (decision == 1) {
                DispatchUtils.dispatchResume(IoUtils.delegate(delegate), Intrinsics.recoverResult(result), null);
                return;
            } else {
                throw new IllegalStateException("Already resumed".toString());
            }
        } while (!(decisionUpdater.compareAndSet(this, 0, 2)));
    }

    public ResumeDecision(ContinuationHolder delegate,CompletionCallback context){
        super(delegate, context);
    }

    public final static AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeDecision.class, "_decision");
}

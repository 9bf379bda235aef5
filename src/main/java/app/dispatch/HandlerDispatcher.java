package app.dispatch;

import android.os.Handler;

import app.video.player.FullScreenToggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs tasks later on a Handler's thread. Each posted task comes with its canceller: calling it
 * (with the cause, which may be null) removes the task if it has not run yet.
 */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    /** Posts task to run after delayMillis and returns what cancels it. */
    public Function1<? super Throwable, Unit> postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
        return new FullScreenToggle(1, this, task);
    }
}

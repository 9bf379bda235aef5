package http;

import java.util.concurrent.Executor;

/** A call whose callbacks are to run on the given executor rather than on the network thread. */
public final class CallbackCall implements HttpCall {
    /**
     * Only holds the executor and the wrapped call; this class runs nothing by itself.
     */
    public final Executor callbackExecutor;
    public final HttpCall delegate;

    public CallbackCall(Executor callbackExecutor, HttpCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }
}

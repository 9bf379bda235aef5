package handler;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callbacks, the body chosen by kind. Kind 1 is OaidConnector's main-thread handler; no
 * message body of its own is kept, so every message is left to the handler.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets the Handler's own handleMessage take every message; kind and owner
        // are never read.
        return false;
    }
}

package binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * The connection of OaidConnector.bindAndFetch: keeps the service's binder once connected and
 * releases the latch the caller waits on.
 */
public final class LatchConnection implements ServiceConnection {
    public final CountDownLatch latch;
    public final BinderReader reader;
    /**
     * Written by the connection callback and read by the thread released from the latch.
     */
    public volatile IBinder service;

    public LatchConnection(CountDownLatch latch, BinderReader reader) {
        this.latch = latch;
        this.reader = reader;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
        // The binder is stored before the count-down, so a released waiter finds it set.
        latch.countDown();
    }

    /**
     * A disconnect neither clears the binder nor counts down, so a waiter still depends on the
     * connect.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

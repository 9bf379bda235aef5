package fallback;

import oaid.OaidCallback;
import oaid.OaidSupplier;

/**
 * The provider kept when no phone maker's OAID service is found (kind 25): it supports nothing,
 * and every request goes straight to the caller's own device id. The stand-ins for the phone
 * makers' services (stubs/) answer the same way.
 */
public class FallbackIdProvider implements OaidSupplier {
    /**
     * kind is only stored; neither method reads it.
     */
    public final int kind;

    public FallbackIdProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void requestOaid(OaidCallback listener) {
        // Answers at once on the caller's thread, so loadDeviceId runs before requestOaid returns
        // and onOaid is never called.
        listener.loadDeviceId();
    }
}

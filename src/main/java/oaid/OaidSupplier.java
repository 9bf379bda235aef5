package oaid;

/**
 * A phone maker's OAID service as DeviceIdProvider.selectAndRequest asks it: whether the service
 * is there, and a request whose answer goes to the callback.
 */
public interface OaidSupplier {
    boolean isSupported();

    /**
     * The answer may arrive before requestOaid returns, as FallbackIdProvider's does.
     */
    void requestOaid(OaidCallback listener);
}

package oaid;

/**
 * Receives the answer of an OAID request: the OAID, or a call to loadDeviceId when the service
 * gave none, so that the receiver falls back to a device id of its own.
 */
public interface OaidCallback {
    void onOaid(String oaid);

    /**
     * Takes no reason, so the receiver makes its own id without knowing why no OAID came.
     */
    void loadDeviceId();
}

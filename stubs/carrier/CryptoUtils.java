// Stand-in for the cipher of China Telecom's id (UAID) service, which OaidConnector.onResponse uses
// to open the service's reply. The service is an outside server (see CarrierStandIns) and its
// cipher and key are not rebuilt here: there is no key, and opening a reply fails, so the reply
// counts as failed ("51128").
package carrier;

public final class CryptoUtils {
    public static final byte[] key = new byte[0];

    private CryptoUtils() {
    }

    public static String crypt(boolean encrypt, byte[] data, String key) {
        throw new UnsupportedOperationException("no China Telecom cipher in this build");
    }
}

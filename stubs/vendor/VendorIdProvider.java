// Stand-in for the phone makers' OAID services that DeviceIdProvider.selectAndRequest asks through
// VendorIdProvider (by kind: 10 Asus, 12 Freeme, 14 Lenovo and Motorola, 15 Meizu, 17 Nubia,
// 18 Samsung, 19 Vivo, 16 and 13 the two tried when no maker's service answers; the one-argument
// form Coolpad). They are services of the makers' systems and are not rebuilt here: every kind
// reports no service, and a request goes straight to the caller's own device id.
package vendor;

import android.content.Context;

import fallback.FallbackIdProvider;

/** Behaves as the fallback provider: no service, each request goes to the device id. */
public final class VendorIdProvider extends FallbackIdProvider {
    public VendorIdProvider(Context context, int kind) {
        super(25);
    }

    public VendorIdProvider(Context context) {
        super(25);
    }
}

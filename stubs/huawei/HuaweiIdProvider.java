// Stand-in for Huawei's and Honor's OAID service (HMS Core) as DeviceIdProvider.selectAndRequest
// asks it. It reports no service, and a request goes straight to the caller's own device id. (The
// analytics start asks the same service for real through oaid.HuaweiOaidProvider.)
package huawei;

import android.content.Context;

import fallback.FallbackIdProvider;

/** Behaves as the fallback provider: no service, each request goes to the device id. */
public final class HuaweiIdProvider extends FallbackIdProvider {
    public HuaweiIdProvider(Context context) {
        super(25);
    }
}

// Stand-in for the OAID service of PRIZE's phones as DeviceIdProvider.selectAndRequest asks it: a
// service of the maker's system, not rebuilt here. It reports no service, and a request goes
// straight to the caller's own device id.
package binding;

import android.content.Context;

import fallback.FallbackIdProvider;

/** Behaves as the fallback provider: no service, each request goes to the device id. */
public final class PrizeIdProvider extends FallbackIdProvider {
    public PrizeIdProvider(Context context) {
        super(25);
    }
}

// Stand-in for the OAID service of OPPO's, realme's and OnePlus's phones as
// DeviceIdProvider.selectAndRequest asks it: a service of the maker's system, not rebuilt here. It
// reports no service, and a request goes straight to the caller's own device id.
package oppo;

import android.content.Context;

import oaid.OaidCallback;
import oaid.OaidSupplier;

public final class OppoIdProvider implements OaidSupplier {
    public OppoIdProvider(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void requestOaid(OaidCallback listener) {
        listener.loadDeviceId();
    }
}

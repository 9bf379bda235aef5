// Stand-in for Huawei's and Honor's OAID service (HMS Core) as DeviceIdProvider.selectAndRequest
// asks it. It reports no service, and a request goes straight to the caller's own device id. (The
// analytics start asks the same service for real through oaid.HuaweiOaidProvider.)
package huawei;

import android.content.Context;

import oaid.OaidCallback;
import oaid.OaidSupplier;

public final class HuaweiIdProvider implements OaidSupplier {
    public HuaweiIdProvider(Context context) {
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

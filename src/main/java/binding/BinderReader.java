package binding;

import android.os.IBinder;
import android.os.RemoteException;

/** Reads the answer out of a bound service's binder (see OaidConnector.bindAndFetch). */
public interface BinderReader {
    /**
     * RemoteException reaches the caller when the binder call fails.
     */
    Object read(IBinder service) throws RemoteException;
}

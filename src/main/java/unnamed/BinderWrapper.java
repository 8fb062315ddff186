/*
 * Holds a remote IBinder and hands it back from asBinder, so it can pass wherever an IInterface is
 * expected.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements Callback, IInterface {
    public final IBinder remote;

    public BinderWrapper(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }
}

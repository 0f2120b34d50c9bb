/*
 * Base Binder that is also its own IInterface. onTransact sends framework codes to Binder, checks
 * the interface token on user codes, and passes whatever is not yet handled to
 * dispatchTransaction, which subclasses override; by default it returns false, so the code is
 * reported as not handled.
 */
package app.service2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    private static ServiceListener listener;

    protected RemoteStub(String descriptor) {
        // Registers this object under the descriptor, so a same-process queryLocalInterface with
        // that descriptor returns it directly.
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;

        // Codes above the user range go to the framework; user codes only get the interface check.
        if (code > Binder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller wrote a different
            // interface token.
            data.enforceInterface(getInterfaceDescriptor());
        }

        if (handled) {
            return true;
        }

        // Framework codes that Binder did not handle also reach this.
        return dispatchTransaction(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransaction(
            int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}

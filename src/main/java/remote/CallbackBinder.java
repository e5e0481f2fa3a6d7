/*
 * Receives ICallback calls over Binder and forwards each one to a ServiceListener. onTransact
 * checks the interface token on call codes and answers descriptor queries. For the single callback
 * code, it reads an int event and an optional Bundle, then calls dispatchCallback. Any other code
 * goes to Binder's default handling.
 */
package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackBinder extends Binder implements ICallback {
    public static final int RESERVED;
    public final ServiceListener listener;
    private static final int TRANSACTION_CALLBACK = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

    static {
        RESERVED = 0;
    }

    public CallbackBinder(ServiceListener serviceListener) {
        super();
        this.listener = serviceListener;
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process, so they skip parceling.
        attachInterface(this, ICallback.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public final void dispatchCallback(int event, Bundle callback) {
        listener.onCallback(event, callback);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
            // enforceInterface throws SecurityException when the caller's token differs from
            // DESCRIPTOR, so mismatched clients fail before any data is read.
            data.enforceInterface(ICallback.DESCRIPTOR);
        }
        switch (code) {
            case android.os.IBinder.INTERFACE_TRANSACTION: {
                reply.writeString(ICallback.DESCRIPTOR);
                return true;
            }
            case TRANSACTION_CALLBACK: {
                // An int marker comes before the Bundle: nonzero means a Bundle follows, and 0
                // means null. Arguments are evaluated left to right, so the event int is read
                // before the marker.
                dispatchCallback(data.readInt(), data.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            }
        }
        // Codes such as dump or ping fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}

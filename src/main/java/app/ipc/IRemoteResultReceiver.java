/*
 * A one-method binder interface that carries a result code and an optional Bundle between
 * processes. Stub is the receiving side: it registers under DESCRIPTOR, so asInterface returns the
 * object itself within one process, and onTransact unpacks an incoming call into deliverResult.
 * Proxy is the sending side: it writes the token, the code, a presence flag and the bundle in the
 * same order that onTransact reads them, then sends the call one-way.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder interface through which RemoteResultReceiver gets its result, as the aidl tool gives it. */
public interface IRemoteResultReceiver extends IInterface {
    void deliverResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteResultReceiver {
        private static final String DESCRIPTOR = "app.ipc.IRemoteResultReceiver";
        static final int TRANSACTION_deliverResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object and skip the parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in its own process, else a proxy that transacts with it. */
        public static IRemoteResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRemoteResultReceiver) {
                return (IRemoteResultReceiver) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_deliverResult) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface throws a SecurityException when the token the proxy wrote differs,
            // so a call for another interface is refused before any field is read.
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            // A 0 flag means the sender had no bundle, so resultData arrives as null; any other
            // int is followed by the bundle's parcel form.
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            deliverResult(resultCode, resultData);
            return true;
        }

        private static class Proxy implements IRemoteResultReceiver {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void deliverResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for deliverResult to run on the other
                    // side, so no reply parcel is passed.
                    remote.transact(TRANSACTION_deliverResult, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when a write or the
                    // transact throws.
                    data.recycle();
                }
            }
        }
    }
}

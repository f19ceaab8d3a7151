package app.game.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.game.bridge.CallbackStub;

import java.util.Map;

/**
 * The binder side of CallbackStub, written by hand as an AIDL stub: a caller extends it and passes
 * it to RemoteInvoker.invokeByMode; a remote AuditScene.execute sends its binder, and the other
 * process calls back through asInterface's proxy.
 */
public abstract class ServiceCallback extends Binder implements CallbackStub {

    static final String DESCRIPTOR = CallbackStub.class.getName();

    static final int TRANSACTION_ON_RESULT = IBinder.FIRST_CALL_TRANSACTION;

    public ServiceCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    /** The callback behind a binder: the local object in the same process, else a proxy over it. */
    public static CallbackStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof CallbackStub) {
            return (CallbackStub) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_ON_RESULT) {
            data.enforceInterface(DESCRIPTOR);
            onResult(data.readHashMap(getClass().getClassLoader()));
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    static final class Proxy implements CallbackStub {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onResult(Map result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeMap(result);
                remote.transact(TRANSACTION_ON_RESULT, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}

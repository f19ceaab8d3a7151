/*
 * The client side of a Binder interface. The nested Proxy2 packs each call into a Parcel that
 * starts with the interface token, followed by the arguments. It sends the Parcel to the remote
 * binder under a fixed transaction code: 4 for mayLaunchUrl, 2 for warmup and 3 for newSession. It
 * then reads an exception status and an int, which becomes the boolean result. The remote side
 * must read the arguments in the same order.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import session.SessionCallbackBinder;

/**
 * Binder interface of the custom tabs service.
 */
public interface CustomTabsService extends IInterface {
    /**
     * Sends a may-launch-url request for {@code url}.
     *
     * @param callback   Callback of the calling client.
     * @param url        The URL to send.
     * @param extras     Extras sent with the request.
     * @return {@code true} if the service reports success.
     */
    boolean mayLaunchUrl(TabsCallback callback, Uri url, Bundle extras)
            throws RemoteException;

    /**
     * Sends a warmup request with zero flags.
     *
     * @return {@code true} if the service reports success.
     */
    boolean warmup() throws RemoteException;

    /**
     * Opens a new session with the given callback binder.
     *
     * @param callback   Binder of the calling client.
     * @return {@code true} if the service reports success.
     */
    boolean newSession(SessionCallbackBinder callback)
            throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {
        public static final int defaultCode;

        static {
            defaultCode = 0;
        }

        public static final class Proxy2 implements CustomTabsService {
            /**
             * The binder every call is sent to; it must be set before any method runs, and
             * asBinder returns it.
             */
            public IBinder remote;

            @Override
            public final boolean mayLaunchUrl(TabsCallback callback, Uri url, Bundle extras) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // released even when transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Each 1 marks the following object as present before it is flattened; after
                    // url and extras, a null typed list is written.
                    parcel.writeInt(1);
                    url.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    extras.writeToParcel(parcel, 0);
                    parcel.writeTypedList(null);
                    // A false return from transact does not end the call; the reply is still read
                    // below.
                    if (!remote.transact(4, parcel, reply, 0)) {
                        int i = Stub.defaultCode;
                    }
                    // readException rethrows any exception the remote side wrote; only after that
                    // is the int read, and any non-zero value means true.
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The warmup flags are sent as a long of zero.
                    parcel.writeLong(0);
                    if (!remote.transact(2, parcel, reply, 0)) {
                        int i = Stub.defaultCode;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean newSession(SessionCallbackBinder callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The session callback binder is the only argument after the token.
                    parcel.writeStrongBinder(callback);
                    if (!remote.transact(3, parcel, reply, 0)) {
                        int i = Stub.defaultCode;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }
        }
    }
}

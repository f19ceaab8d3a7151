package app.core;

import StringDecoder.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class OaidServiceClient {
    /**
     * Blocks until the service connects, so it must run off the main thread. A missing package
     * throws NameNotFoundException, and a failed bind throws IOException.
     */
    public static OaidResult fetchOaid(Context context) throws Exception {

        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(StringDecoder.decode("Ce eholtttdmdahalanoefrrn c  na  mbie"));
        }

        // Throws if the service package is not installed
        context.getPackageManager().getPackageInfo(StringDecoder.decode("coiddrg.aonen.dimvn"), 0);

        // Bind to the remote service
        final OaidServiceConnection serviceConnection = new OaidServiceConnection();
        Intent intent = new Intent(StringDecoder.decode("clidirAoosicmn.fegddeoreigs..mseiTg..S.orndaaeTRt.v"));
        intent.setPackage(StringDecoder.decode("cli.ns.mamoggg.oordode"));
        if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {

                //
                // Retrieve the OAID
                //

                if (serviceConnection.bound) {
                    // Each connection serves one fetch; reuse after it is marked bound throws.
                    throw new IllegalStateException();
                }

                serviceConnection.bound = true;
                // take() waits with no timeout until onServiceConnected hands over the binder.
                final OaidInterfaceProxy proxy = new OaidInterfaceProxy(serviceConnection.binderQueue.take());

                final String oaid = proxy.getOaid();
                proxy.isOaidLimited();

                final OaidResult oaidResult = new OaidResult(oaid);
                return oaidResult;

            } finally {

                // Unbind the service
                context.unbindService(serviceConnection);
            }

        } else {
            throw new IOException(StringDecoder.decode("Glealo gniPiocot fcadee noyln"));
        }
    }

    /**
     * A service connection that hands the connected binder to a queue.
     */
    public static final class OaidServiceConnection implements ServiceConnection {
        public boolean bound = false;

        /**
         * Capacity 1 holds a single binder. A second connect blocks in put until the first is
         * taken, and an interrupted put drops that binder.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (InterruptedException e) {
                // Nothing to do
            }
        }

        /**
         * Disconnects are ignored, so a fetch already waiting in take() keeps waiting.
         */
        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }

    }

    /**
     * The binder proxy of the remote interface.
     */
    public static final class OaidInterfaceProxy implements IInterface {
        public final IBinder binder;

        public OaidInterfaceProxy(IBinder iBinder) {
            binder = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * Sends transaction 1 and reads a string from the reply.
         *
         * @return The string read from the reply.
         * @throws RemoteException if the transaction fails
         */
        public final String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                data.writeInterfaceToken(StringDecoder.decode("cliditAivorafredmn.iaiiemtlnoodes..edrdnvesnSdiesIg.gro.gIreinga.t.c"));
                // The interface token and the transaction codes must match the remote interface.
                // readException rethrows a remote-side exception before the result is read.
                binder.transact(1, data, reply, 0);
                reply.readException();
                String result = reply.readString();
                return result;
            } finally {
                // Both parcels go back to the pool in finally, even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Sends transaction 2 and reads a flag from the reply.
         *
         * @return {@code true} if the reply holds a non-zero value.
         * @throws RemoteException if the transaction fails
         */
        public final boolean isOaidLimited() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                data.writeInterfaceToken(StringDecoder.decode("cliditAivorafredmn.iaiiemtlnoodes..edrdnvesnSdiesIg.gro.gIreinga.t.c"));
                data.writeInt(1);
                binder.transact(2, data, reply, 0);
                reply.readException();
                boolean didError = reply.readInt() != 0;
                return didError;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Holds the identifier string read from the service.
     */
    public static final class OaidResult {
        public final String oaid;

        public OaidResult(String oaid) {
            this.oaid = oaid;
        }
    }
}

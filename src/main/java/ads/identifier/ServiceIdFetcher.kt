/*
 * Reads an identifier by binding directly to a system service and speaking its binder protocol by
 * hand. fetch checks the package exists and binds with BinderConnection. It then blocks on
 * takeBinder until the connection callback queues the binder, wraps it in IdServiceProxy for two
 * raw transactions, and unbinds afterwards. A missing package, failed binding and remote errors
 * surface as exceptions to the caller.
 */
package ads.identifier

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import StringDecoder.StringDecoder
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

@Suppress("SpellCheckingInspection")
object ServiceIdFetcher {

    fun fetch(context: Context): IdResult {
        // ServiceConnection callbacks arrive on the main thread, so blocking there in takeBinder
        // would stop the binder from ever being delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException(StringDecoder.decode("Ce eholtttdmdahalanoefrrn c  na  mbie"))
        }
        val pkgManager = context.packageManager
        // Throws if the package is not installed.
        pkgManager.getPackageInfo(StringDecoder.decode("coiddrg.aonen.dimvn"), 0)
        val connection = BinderConnection()
        val intent = Intent(StringDecoder.decode("clidirAoosicmn.fegddeoreigs..mseiTg..S.orndaaeTRt.v"))
        intent.setPackage(StringDecoder.decode("cli.ns.mamoggg.oordode"))
        // bindService returning false means no matching service could be bound; this throw comes
        // before the try, so no unbind is attempted.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw IOException(StringDecoder.decode("Glealo gniPiocot fcadee noyln"))
        }
        try {
            val binder = connection.takeBinder()
            val proxy = IdServiceProxy(binder)
            return IdResult(proxy.getIdentifier(),).apply {
                proxy.isTrackingLimited()
            }
        } finally {
            context.unbindService(connection)
        }
    }

    class BinderConnection : ServiceConnection {

        var started: Boolean = false
        var connected: Boolean = false
        /**
         * Capacity one: the connection callback hands over a single binder, and takeBinder blocks
         * until it arrives.
         */
        val binderQueue = LinkedBlockingQueue<IBinder>(1)

        // Blocks until the service delivers its binder; may be called only once.
        fun takeBinder(): IBinder {
            if (started) {
                error(StringDecoder.decode("Cikhde.cafel "))
            }
            started = true
            return binderQueue.take()
        }

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // Only the first binder is queued; a second put on the full queue would block the
            // callback thread.
            if (connected) return
            try {
                binderQueue.put(binder)
                // If put is interrupted, connected stays false, so a later callback can still
                // queue a binder.
                connected = true
            } catch (e: InterruptedException) {
                // Interrupted before the binder could be queued.
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    class IdResult(val identifier: String?,)

    class IdServiceProxy(val binder: IBinder) : IInterface {

        override fun asBinder(): IBinder {
            return binder
        }

        @Throws(RemoteException::class)
        fun getIdentifier(): String? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(StringDecoder.decode("cliditAivorafredmn.iaiiemtlnoodes..edrdnvesnSdiesIg.gro.gIreinga.t.c"))
                // FIRST_CALL_TRANSACTION selects the identifier call; readException rethrows any
                // exception the service wrote before the string is read.
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
                reply.readException()
                return reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

        @Throws(RemoteException::class)
        fun isTrackingLimited(): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(StringDecoder.decode("cliditAivorafredmn.iaiiemtlnoodes..edrdnvesnSdiesIg.gro.gIreinga.t.c"))
                // Sends the int 1 ahead of the call with code FIRST_CALL_TRANSACTION + 1; a
                // nonzero reply int maps to true.
                data.writeInt(1)
                binder.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0)
                reply.readException()
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }
}

package app.game.bridge

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import app.game.service.ServiceCallback

/**
 * The main process's message interface that a game web view in another process reaches over the
 * binder of MainProcessService (MainProcessServiceConnection keeps it): [report] forwards the data a
 * game reports (its user info) to the main process.
 */
interface AuditScene : IInterface {

    fun report(data: Map<String, Any?>)

    /** Hands the main process the extras map the game view keeps (H5GameView.reset sends an empty one). */
    @Throws(RemoteException::class)
    fun setExtras(extras: HashMap<*, *>?)

    /** Runs the named bridge command in the main process; its result map goes to [callback]. False when none has the name. */
    @Throws(RemoteException::class)
    fun execute(command: String?, params: Map<*, *>?, callback: CallbackStub?): Boolean

    /** The binder side of the interface (the main process's RemoteInvoker extends it): its descriptor, and the proxy over a remote binder. */
    abstract class LogTag : Binder(), AuditScene {
        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            val loader = javaClass.classLoader
            when (code) {
                TRANSACTION_REPORT -> {
                    data.enforceInterface(descriptor())
                    @Suppress("UNCHECKED_CAST")
                    report(data.readHashMap(loader) as Map<String, Any?>)
                }
                TRANSACTION_SET_EXTRAS -> {
                    data.enforceInterface(descriptor())
                    setExtras(data.readHashMap(loader))
                }
                TRANSACTION_EXECUTE -> {
                    data.enforceInterface(descriptor())
                    val handled = execute(data.readString(), data.readHashMap(loader), ServiceCallback.asInterface(data.readStrongBinder()))
                    reply?.writeNoException()
                    reply?.writeInt(if (handled) 1 else 0)
                    return true
                }
                else -> return super.onTransact(code, data, reply, flags)
            }
            reply?.writeNoException()
            return true
        }

        companion object {
        /** The transaction code of [AuditScene.report]. */
        const val TRANSACTION_REPORT = IBinder.FIRST_CALL_TRANSACTION

        /** The transaction code of [AuditScene.setExtras]. */
        const val TRANSACTION_SET_EXTRAS = IBinder.FIRST_CALL_TRANSACTION + 1

        /** The transaction code of [AuditScene.execute]. */
        const val TRANSACTION_EXECUTE = IBinder.FIRST_CALL_TRANSACTION + 2

        /** The interface name, as MainProcessServiceConnection asks the binder for it. */
        @JvmStatic
        fun descriptor(): String = StringDecoder2.decode("cagiIT.lebwabnbn.gvmaeaiwimei.uedW.Min..ooreeo")
        }

        /** Sends each call over [binder] (set by the connection before use); a dead binder drops it. */
        class Proxy : AuditScene {
            var binder: IBinder? = null

            override fun asBinder(): IBinder? = binder

            override fun report(data: Map<String, Any?>) {
                val remote = binder ?: return
                val parcel = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    parcel.writeInterfaceToken(descriptor())
                    parcel.writeMap(data)
                    remote.transact(TRANSACTION_REPORT, parcel, reply, 0)
                    reply.readException()
                } catch (e: Exception) {
                    // The main process went away; the report is dropped.
                } finally {
                    reply.recycle()
                    parcel.recycle()
                }
            }

            override fun setExtras(extras: HashMap<*, *>?) {
                val remote = binder ?: return
                val parcel = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    parcel.writeInterfaceToken(descriptor())
                    parcel.writeMap(extras)
                    remote.transact(TRANSACTION_SET_EXTRAS, parcel, reply, 0)
                    reply.readException()
                } catch (e: Exception) {
                    // The main process went away; the extras are dropped.
                } finally {
                    reply.recycle()
                    parcel.recycle()
                }
            }

            override fun execute(command: String?, params: Map<*, *>?, callback: CallbackStub?): Boolean {
                val remote = binder ?: return false
                val parcel = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    parcel.writeInterfaceToken(descriptor())
                    parcel.writeString(command)
                    parcel.writeMap(params)
                    parcel.writeStrongBinder(callback?.asBinder())
                    remote.transact(TRANSACTION_EXECUTE, parcel, reply, 0)
                    reply.readException()
                    return reply.readInt() != 0
                } catch (e: Exception) {
                    // The main process went away; the command counts as not handled.
                    return false
                } finally {
                    reply.recycle()
                    parcel.recycle()
                }
            }
        }
    }
}

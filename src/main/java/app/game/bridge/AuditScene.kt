package app.game.bridge

import StringDecoder.StringDecoder as StringDecoder2
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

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

    /** The binder side of the interface: its descriptor, and the proxy over a remote binder. */
    object LogTag {
        /** The transaction code of [AuditScene.report]. */
        const val TRANSACTION_REPORT = IBinder.FIRST_CALL_TRANSACTION

        /** The transaction code of [AuditScene.setExtras]. */
        const val TRANSACTION_SET_EXTRAS = IBinder.FIRST_CALL_TRANSACTION + 1

        /** The interface name, as MainProcessServiceConnection asks the binder for it. */
        @JvmStatic
        fun descriptor(): String = StringDecoder2.decode("cagiIT.lebwabnbn.gvmaeaiwimei.uedW.Min..ooreeo")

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
        }
    }
}

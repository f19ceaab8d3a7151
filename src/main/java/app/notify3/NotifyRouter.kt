package app.notify3

import app.api2.CompressedBlob
import app.api2.Processor
import app.dispatch7.RpcLog
import app.game.AppUtils
import com.prirerex.lib.scommon.CompressType

/** Routes the server's notifications: ApiClient.dispatch hands each one here to unpack. */
object NotifyRouter {

    /**
     * The handler the sync engine installs for the notifications the link pushes: it unpacks each
     * one. Nothing in the build subscribes to them, so the unpacked notification is logged.
     */
    @JvmField
    val dispatch = Processor { _, blob ->
        val unpacked = decompress(blob)
        if (unpacked == null) {
            RpcLog.logError("NotifyRouter", "notify not unpacked: " + blob.notifyPkg)
        } else {
            RpcLog.logInfo("NotifyRouter", "notify " + unpacked.notifyPkg + ", seq " + unpacked.seqId)
        }
    }

    /**
     * The notification with its payload unpacked: a gzip payload is inflated and the copy marked
     * uncompressed; an uncompressed one comes back as it is. Null when the payload can't be inflated
     * or is packed some other way.
     */
    @JvmStatic
    fun decompress(blob: CompressedBlob): CompressedBlob? = when (blob.compress) {
        CompressType.COMPRESS_TYPE_NONE -> blob
        CompressType.COMPRESS_TYPE_GZIP -> AppUtils.gzipDecompress(blob.payload)?.let {
            CompressedBlob(blob.roomId, blob.callId, blob.seqId, blob.notifyPkg, it, CompressType.COMPRESS_TYPE_NONE,
                blob.sender, blob.msgType, blob.serverTimeMs)
        }
        else -> null
    }
}

package app.notify3

import app.api2.CompressedBlob
import app.game.AppUtils
import com.prirerex.lib.scommon.CompressType

/** Routes the server's notifications: ApiClient.dispatch hands each one here to unpack. */
object NotifyRouter {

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

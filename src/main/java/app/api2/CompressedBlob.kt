package app.api2

import com.prirerex.lib.scommon.CompressType

/**
 * One server notification as the response dispatcher hands it on: the control block's room, call,
 * sequence and package, the (possibly compressed) [payload], how it is compressed, who sent it, the
 * codec it came in and the server time.
 */
class CompressedBlob(
    val roomId: Long?,
    val callId: String?,
    val seqId: Long,
    val notifyPkg: String,
    val payload: ByteArray,
    val compress: CompressType,
    val sender: String,
    val msgType: Codec,
    val serverTimeMs: Long,
)

/*
 * Carries a call's identifiers, target, compression, encryption flag and reason, plus a stored
 * function that turns the packet into bytes for a Codec; callback(codec) hands the packet itself
 * to that function.
 */
package app.api2

import StringDecoder.StringDecoder
import com.prirerex.lib.scommon.CompressType
import com.prirerex.lib.scommon.RPCReason

/**
 * target and compress are mutable, and the data-class equals, hashCode and copy also cover the
 * private callback.
 */
data class Packet(
    @JvmField val seqId: Long,
    val callId: String,
    val pkgName: String,
    var target: String?,
    var compress: CompressType,
    val encrypt: Boolean,
    val reason: RPCReason,
    private val callback: ((Packet, Codec) -> ByteArray?)
) {
    /** This header encoded in [codec] (empty when there is nothing to send). */
    fun callback(codec: Codec): ByteArray = callback.invoke(this, codec) ?: ByteArray(0)

    /**
     * Lists all eight constructor properties in declaration order, including the callback's own
     * toString, then closes with ')'.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode("RoeelqousC=qrt(dtsIne"))
            .append(seqId).append(StringDecoder.decode(",ec=svr ie"))
            .append(callId).append(StringDecoder.decode(",= eohmdt"))
            .append(pkgName).append(StringDecoder.decode(",Iy of=rotcnp"))
            .append(target).append(StringDecoder.decode(",scyro=e pTsmpe"))
            .append(compress).append(StringDecoder.decode(",adB=ksugppcoi rAn"))
            .append(encrypt).append(StringDecoder.decode(",= eosrna"))
            .append(reason).append(StringDecoder.decode(",re=eoc dn"))
            .append(callback).append(')')
            .toString()
    }
}

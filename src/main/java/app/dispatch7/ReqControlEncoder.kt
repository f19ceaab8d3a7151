/*
 * Builds a ReqControl record for each outgoing packet and serializes it as protobuf or UTF-8 JSON,
 * depending on the codec. The app key, reason and lookup key are fixed per encoder instance, while
 * call id, sequence, target and flags come from each packet.
 */
package app.dispatch7

import app.api2.Codec
import app.api2.Packet
import app.config.ConfigStore
import app.service.ServiceLocator
import app.json.GsonHolder
import app.notify2.NotifyCallback
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.scommon.RPCReason
import com.prirerex.lib.scommon.ReqControl

class ReqControlEncoder(
    private val appKey: String,
    private val reason: RPCReason,
    private val lookupKey: String
) : (Packet, Codec) -> ByteArray {
    override fun invoke(packet: Packet, codec: Codec): ByteArray {
        val rpcId = packet.callId
        val envName = packet.pkgName
        val chanId = packet.seqId
        // A blank appKey makes every invocation resolve the key again through the NotifyCallback
        // service using lookupKey.
        val resolvedKey = if (appKey.isBlank()) {
            ServiceLocator.get(NotifyCallback::class.java).resolveName(lookupKey)
        } else {
            appKey
        }
        // Read at encode time, so a changed request config affects only packets encoded
        // afterwards.
        val timeoutMs = ConfigStore.requestConfig.timeoutMillis
        val target = packet.target ?: StringDecoder2.decode("")
        val compress = packet.compress
        val encrypt = packet.encrypt

        val req = ReqControl(rpcId, envName, chanId, resolvedKey, timeoutMs, target, compress, encrypt, reason)

        // The when has no else branch, so adding a Codec value stops compilation here until it is
        // handled.
        return when (codec) {
            Codec.PROTOBUF -> req.encode()
            Codec.JSON -> GsonHolder.gson.getAdapter(ReqControl::class.java).toJson(req).toByteArray(Charsets.UTF_8)
        }
    }
}

/*
 * Runs an intercepted request under a timeout and performs the network send for an envelope.
 * intercept runs FetchAction inside withTimeout, using request.version as the limit in
 * milliseconds. When that limit is hit, it returns an ApiResponse with version 100002 instead of
 * throwing. requestAndDispatch sends the envelope through the lazily obtained TransportClient and
 * stores the response metadata in any AfterCallAction cache entry for the request id. It then
 * Base64-decodes the notify-control payload according to the codec, hands the result to
 * NotifyCallback and copies its fields into the returned ApiResponse.
 */
package app.sync

import android.util.Base64
import app.api2.ApiResponse
import app.api2.Codec
import app.api2.Envelope
import app.api2.SuspendAction
import app.dispatch7.RpcLog
import app.config.ConfigStore
import app.json.GsonHolder
import app.service.ServiceLocator
import app.net.cache.AfterCallAction
import app.notify2.NotifyCallback
import com.prirerex.lib.scommon.CompressType
import com.prirerex.lib.scommon.RspNotifyControl
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class SyncManager : SuspendAction {

    val tag = "RnoIreuprtsteqecet"

    /**
     * Resolved from ServiceLocator on the first access to value and reused afterwards.
     */
    @JvmField val apiLazy = lazy(ApiLazyInitializer)

    override suspend fun intercept(chain: InterceptorChain): ApiResponse {
        val request = chain.request

        return try {
            // withTimeout throws TimeoutCancellationException once request.version milliseconds
            // pass, and the catch below handles it.
            withTimeout(request.version) {
                (FetchAction(request, this@SyncManager, chain, null) as suspend (Any?) -> Any?).invoke(Unit) as ApiResponse
            }
        } catch (e: TimeoutCancellationException) {
            RpcLog.info(tag, "task id${chain.id()}  t!ioetum")
            // The timeout result carries code 100002, a label built from callId, pkgName and the
            // timeout value, and the manifest seqId as startTime.
            return ApiResponse(
                version = 100002,
                label = StringBuilder()
                    .append("rsereev(tecuqis:")
                    .append(request.manifest.callId)
                    .append(",: eohmdt")
                    .append(request.manifest.pkgName)
                    .append(")ni  ")
                    .append(request.version)
                    .append("muemo!t tis")
                    .toString(),
                startTime = request.manifest.seqId
            )
        }
    }

    suspend fun requestAndDispatch(requestId: Long, envelope: Envelope): ApiResponse {
        // Protobuf bodies are encoded to text before sending
        val encodeBody: (ByteArray) -> ByteArray = { data ->
            if (envelope.metadata == Codec.PROTOBUF) ConfigStore.encode(data).toByteArray() else data
        }

        val response = apiLazy.value.send(
            envelope.id,
            envelope.description,
            envelope.metadata,
            envelope.user.resultHandler(envelope.metadata).let(encodeBody),
            envelope.manifest.callback(envelope.metadata).let(encodeBody),
            envelope.payload
        )

        // The metadata is updated only when the cache already holds an entry for requestId; a
        // missing entry is ignored.
        val entry = AfterCallAction.cache.get(requestId)
        if (entry != null) entry.metadata = response.metadata

        // These stay null when the response has no payload, which leads to the defaults below:
        // statusCode -1, no compression and timestamp 0.
        var notifyCode: Long? = null
        var notifyMessage: String? = null
        var rawToast: Map<String, String>? = null
        var encrypt: String? = null
        var tsMs: Long? = null
        var compressType: CompressType? = null

        response.payload?.let { payload ->
            val control = when (envelope.metadata) {
                Codec.PROTOBUF -> {
                    // The payload bytes are read as a Base64 string without line wrapping and
                    // decoded into protobuf bytes for RspNotifyControl.
                    val protoBytes = Base64.decode(String(payload)
                        , Base64.NO_WRAP)
                    RspNotifyControl.ADAPTER.decode(protoBytes)
                }

                Codec.JSON -> {
                    // For JSON, the Base64-decoded bytes hold JSON text, which the Gson adapter
                    // parses.
                    val json = String(Base64.decode(String(payload), Base64.NO_WRAP))
                    GsonHolder.gson.getAdapter(RspNotifyControl::class.java).fromJson(json)
                }
            }

            // NotifyCallback receives the control before its fields are copied out.
            ServiceLocator.get(NotifyCallback::class.java).handleControl(control)

            notifyCode = control.result?.code
            notifyMessage = control.result?.message
            rawToast = control.toast?.msg
            encrypt = control.encrypt
            tsMs = control.ts_ms
            compressType = control.compress
        }

        // Version, label and checksum come from the transport response, the notify fields from the
        // decoded control, and startTime from the envelope's seqId.
        return ApiResponse(
            version = response.version, label = response.label, statusCode = notifyCode ?: -1,
            message = notifyMessage, preview = rawToast,
            checksum = response.checksum,

            encrypt = encrypt, compress = compressType ?: CompressType.COMPRESS_TYPE_NONE,
            timestamp = tsMs ?: 0,

            startTime = envelope.manifest.seqId
        )
    }
}

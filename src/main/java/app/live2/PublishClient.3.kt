package app.live2

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import transport.api.Transport

/**
 * Wraps callback-based transport calls as cold flows. Every call shares this client's appId,
 * sessionKey and tag, and falls back to defaultOptions.
 */
class PublishClient(
    private val appId: String,
    private val sessionKey: String,
    private val tag: String,
    private val defaultOptions: RequestOptions
) {
    /**
     * Each collection sends a new request and emits exactly one response. Failures surface as an
     * exception from the flow instead of an emitted value.
     */
    fun unaryRequest(
        message: LiveGiftActions,
         options: RequestOptions? = null,
         endTime: Long? = null,
         options2: CallOptions,
         tag2: String = "",
         metadataRef: Int = 0
    ): Flow<WireResponse<GiftList>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<GiftList>> {c ->
            if (DebugFlags.enabled) {
                val tag = StringDecoder.decode("LieroveC")

                RpcLog.logInfo(tag, StringDecoder.decode("Uf eeotGr csteA:ntpuqdaitdei") + message)
                // The registration uses the same decoded name passed as toolbox below, so the
                // debug registry and the request refer to one method.
                ProtoRegistry.register(tag = (this@PublishClient).tag, StringDecoder.decode("L.inUtetodiavfeCtcirGeoAp"), LiveGiftActions.ADAPTER, GiftList.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).createRequestWithDefaults(
                appId = this@PublishClient.appId,
                sessionKey = this@PublishClient.sessionKey,
                options = options ?: defaultOptions,
                tag = this@PublishClient.tag,
                toolbox = StringDecoder.decode("L.inUtetodiavfeCtcirGeoAp"),
                metadataRef = metadataRef,
                payload = message.encode(),
                endTime = endTime,
                options2 = options2,
                tag2 = tag2,
                callback = {resp ->
                    if (resp.isSuccessful) {
                        // A missing body becomes an empty GiftList(), so callers cannot tell a
                        // null body from an empty message.
                        val proto = resp.body?.let { GiftList.ADAPTER.decode(it) }
                        val genericResp = WireResponse(
                            proto ?: GiftList(),
                            resp.headers,
                            resp.startTime,
                            resp.endTime
                        )
                        // The caller resumes before the debug logging below runs, so logging never
                        // holds back the result.
                        c.resume(genericResp)

                        if (DebugFlags.enabled) {
                            val tag = StringDecoder.decode("LieroveC")
                            val prefix = StringDecoder.decode("Uf eGn:tsaopideisptcrnetoA ")
                            RpcLog.logInfo(tag, "$prefix$proto")
                        }
                    } else {
                        // Failures are logged even when DebugFlags is off, unlike the success
                        // path.
                        val tag = StringDecoder.decode("LieroveC")
                        val prefix = StringDecoder.decode("Uf eGn:tsaopideisptcrnetoA ")
                        RpcLog.logError(tag, "$prefix$resp")

                        ErrorDispatcher.resumeWithError(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), c)
                    }
                }
            )

            // This is registered after the call is created so the handler can cancel it. If the
            // coroutine is already cancelled, kotlinx invokes the handler immediately.
            c.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("LieroveC"), StringDecoder.decode("Uf ctiaaoeisdwpaGnttdeecc Aln"))
                call.cancel(null)
            }
        }

        emit(response)
    }

    /**
     * Like unaryRequest, this emits one response per collection; it does not stream several
     * values.
     */
    fun streamRequest(
        message: LiveToolboxSwitch,
         options: RequestOptions? = null,
         endTime: Long? = null,
         options2: CallOptions,
         tag2: String = "",
         metadataRef: Int = 0
    ): Flow<WireResponse<SuperWinEmpty>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<SuperWinEmpty>> {c ->
            if (DebugFlags.enabled) {
                val tag = StringDecoder.decode("LieroveC")

                RpcLog.logInfo(tag, StringDecoder.decode("SvxEq eirthoteiietVrcbso Tyoesidneuwbl:lL") + message)
                ProtoRegistry.register(tag = (this@PublishClient).tag, StringDecoder.decode("L.ioeetobvcbneTlrotiioxCVwEehiySvisLrl"), LiveToolboxSwitch.ADAPTER, SuperWinEmpty.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).createRequestWithDefaults(
                appId = this@PublishClient.appId,
                sessionKey = this@PublishClient.sessionKey,
                options = options ?: defaultOptions,
                tag = this@PublishClient.tag,
                toolbox = StringDecoder.decode("L.ioeetobvcbneTlrotiioxCVwEehiySvisLrl"),
                metadataRef = metadataRef,
                payload = message.encode(),
                endTime = endTime,
                options2 = options2,
                tag2 = tag2,
                callback = {resp ->
                    if (resp.isSuccessful) {
                        // A missing body becomes an empty SuperWinEmpty().
                        val proto = resp.body?.let { SuperWinEmpty.ADAPTER.decode(it) }
                        val genericResp = WireResponse(
                            proto ?: SuperWinEmpty(),
                            resp.headers,
                            resp.startTime,
                            resp.endTime
                        )
                        c.resume(genericResp)

                        if (DebugFlags.enabled) {
                            val tag = StringDecoder.decode("LieroveC")
                            val prefix = StringDecoder.decode("SvxEswTsyeii  oenelslrcbiittoorVonpLheb:")
                            RpcLog.logInfo(tag, "$prefix$proto")
                        }
                    } else {
                        // Failures are always logged, regardless of DebugFlags.
                        val tag = StringDecoder.decode("LieroveC")
                        val prefix = StringDecoder.decode("SvxEswTsyeii  oenelslrcbiittoorVonpLheb:")
                        RpcLog.logError(tag, "$prefix$resp")

                        ErrorDispatcher.resumeWithError(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), c)
                    }
                }
            )

            // Cancelling the collector cancels the in-flight call, so no late callback resumes it.
            c.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("LieroveC"), StringDecoder.decode("SvxEseiVtatleccoyloneo iicinswrTh adelbLwb"))
                call.cancel(null)
            }
        }

        emit(response)
    }
}

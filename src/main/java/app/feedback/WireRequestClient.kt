/*
 * Implements FeedbackService by turning each of its three calls into one transport request. The
 * input message is encoded and sent through the Transport from ServiceLocator, and the callback
 * result is passed back into a coroutine and emitted as a one-element Flow. All three methods
 * share the constructor's apiKey, host and userToken, and fall back to defaultTarget when no
 * options are given. The flow body runs only on collection, so each collect sends a new request.
 * Successful bodies are decoded with the matching ADAPTER, unsuccessful responses go to
 * ErrorDispatcher, and cancelling the collector cancels the pending request.
 */
package app.feedback

import app.api2.CallOptions
import app.api2.RequestOptions
import StringDecoder.StringDecoder
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.errors.ErrorDispatcher
import app.service.ServiceLocator
import app.wire.ProtobufInitializer
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * The four constructor values are read-only and are passed into every request; defaultTarget is
 * used only when a caller passes null options.
 */
class WireRequestClient(
    @JvmField val apiKey: String,
    @JvmField val host: String,
    @JvmField val userToken: String,
    @JvmField val defaultTarget: RequestOptions,
) : FeedbackService {
    /**
     * Returns a cold flow that sends one request for the given page when collected and emits
     * exactly one WireResponse, or fails with the decode exception if the body cannot be parsed.
     */
    override fun requestPages(
        message: RoomPopup,
        page: Int,
        options: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?,
    ): Flow<WireResponse<GiftPopup>> = kotlinx.coroutines.flow.flow {
        // Suspends the flow until the transport listener resumes this continuation, which adapts
        // the callback-style request to a single suspending value.
        val response = suspendCancellableCoroutine<WireResponse<GiftPopup>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("GdiasdifuivbenGeeidtrSge ctnau Aoqet:t") + message)
                // Adapters for this method are only registered while logging is enabled
                ProtobufInitializer.register(apiKey, StringDecoder.decode("AogeatabStanutfiivctAbfctGniiGo.gddtvaniGeii"), RoomPopup.ADAPTER, GiftPopup.ADAPTER)
            }
            // The Transport is looked up on every call, not cached in a field, so each request
            // uses whatever instance ServiceLocator holds at that moment.
            val transport = ServiceLocator.get(Transport::class.java)
            // For example, calling with options = null sends the request to defaultTarget, while
            // any non-null options replace it entirely.
            val target = options ?: defaultTarget
            // The returned handle is kept only so the cancellation hook below can stop this
            // specific request.
            val resolved = transport.createRequestWithDefaults(
                host = host,
                userToken = userToken,
                target = target,
                apiKey = apiKey,
                serviceMethod = StringDecoder.decode("AogeatabStanutfiivctAbfctGniiGo.gddtvaniGeii"),
                page = page,
                data = message.encode(),
                timeout = timeout,
                callOptions = callOptions,
                logTag = tag,
                listener = { response ->
                    if (response.isSuccessful) {
                        // Wrapping the decode keeps a parse exception inside the listener's Result
                        // instead of throwing it out of the callback; a null body yields a
                        // successful Result holding null.
                        val decoded = runCatching {
                            response.body?.let {
                                GiftPopup.ADAPTER.decode(it)
                            }
                        }
                        // payload is null both when the body was absent and when decoding failed,
                        // so the log line after resuming cannot tell those cases apart.
                        val payload: GiftPopup? = decoded.getOrNull()
                        // A failed decode resumes with that failure, which the flow then rethrows
                        // to the collector. For a null body, the Result holds null and the
                        // response carries GiftPopup(0) together with the response's headers and
                        // timings.
                        continuation.resumeWith(decoded.map { WireResponse(it ?: GiftPopup(0), response.headers, response.startTime, response.endTime) })
                        if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("GdianevtoSt  tb:irdGeosnigcepsuAfinea") + payload)
                    } else {
                        // In the unsuccessful branch, nothing here resumes the continuation
                        // itself. It builds a NetException from the response's status, error
                        // fields, headers, body and end time, and hands it together with the
                        // continuation to ErrorDispatcher.dispatch.
                        RpcLog.logError(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("GdianevtoSt  tb:irdGeosnigcepsuAfinea") + response)
                        ErrorDispatcher.dispatch(
                            NetException(response.statusCode, response.errorCode, response.errorMessage, response.errorDetail, response.headers, response.body, response.endTime),
                            continuation,
                        )
                    }
                },
            )
            // Registered after the request exists, because it needs the resolved handle. If the
            // collecting coroutine is cancelled while waiting, this logs a warning and cancels the
            // in-flight transport request.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("GdiaaitisdcfcetwuaaSGevnicnd tAnogelbe "))
                resolved.cancel()
            }
        }
        // Emission happens only after the continuation has resumed with a value, so each
        // collection produces at most one element.
        emit(response)
    }

    override fun requestSummary(
        message: GuideTipSceneMessage,
        page: Int,
        options: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?,
    ): Flow<WireResponse<GuideTipConfig>> = kotlinx.coroutines.flow.flow {
        // Follows the same steps as requestPages, but sends a GuideTipSceneMessage and decodes a
        // GuideTipConfig under its own service method string.
        val response = suspendCancellableCoroutine<WireResponse<GuideTipConfig>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("CwptkeecTeoee hrhsdG :Siuqudi") + message)
                // Adapters for this method are only registered while logging is enabled
                ProtobufInitializer.register(apiKey, StringDecoder.decode("AoghTtaopGediheiSiCc.tkniwbtcuavGfi"), GuideTipSceneMessage.ADAPTER, GuideTipConfig.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            // A null options value again means the request goes to defaultTarget.
            val target = options ?: defaultTarget
            val resolved = transport.createRequestWithDefaults(
                host = host,
                userToken = userToken,
                target = target,
                apiKey = apiKey,
                serviceMethod = StringDecoder.decode("AoghTtaopGediheiSiCc.tkniwbtcuavGfi"),
                page = page,
                data = message.encode(),
                timeout = timeout,
                callOptions = callOptions,
                logTag = tag,
                listener = { response ->
                    if (response.isSuccessful) {
                        val decoded = runCatching {
                            response.body?.let {
                                GuideTipConfig.ADAPTER.decode(it)
                            }
                        }
                        val payload: GuideTipConfig? = decoded.getOrNull()
                        // If the body was missing, the caller receives GuideTipConfig(0) instead
                        // of null. A decoding exception still surfaces as a failure of the flow.
                        continuation.resumeWith(decoded.map { WireResponse(it ?: GuideTipConfig(0), response.headers, response.startTime, response.endTime) })
                        if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("CwpsSTnh  ioGpu:ikhseecedero") + payload)
                    } else {
                        RpcLog.logError(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("CwpsSTnh  ioGpu:ikhseecedero") + response)
                        // As above, this branch leaves resuming to ErrorDispatcher, so how the
                        // waiting coroutine ends depends on that dispatcher.
                        ErrorDispatcher.dispatch(
                            NetException(response.statusCode, response.errorCode, response.errorMessage, response.errorDetail, response.headers, response.body, response.endTime),
                            continuation,
                        )
                    }
                },
            )
            // Cancelling the collector stops the pending transport call through the handle
            // returned by createRequestWithDefaults.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("Cwpncd hickilucGeTes oheadewSa"))
                resolved.cancel()
            }
        }
        // This is the single emission of the returned flow.
        emit(response)
    }

    override fun requestDetails(
        message: RoomGuideTabMessage,
        page: Int,
        options: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?,
    ): Flow<WireResponse<ActivationPopup>> = kotlinx.coroutines.flow.flow {
        // Follows the same steps again, this time for RoomGuideTabMessage in and ActivationPopup
        // out.
        val response = suspendCancellableCoroutine<WireResponse<ActivationPopup>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("Gatueigeibtv  Gsoen:attqedcfiArt") + message)
                // Adapters for this method are only registered while logging is enabled
                ProtobufInitializer.register(apiKey, StringDecoder.decode("AogiiifAnttttieGttbitavvaGfGbcgn.oiaac"), RoomGuideTabMessage.ADAPTER, ActivationPopup.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val target = options ?: defaultTarget
            val resolved = transport.createRequestWithDefaults(
                host = host,
                userToken = userToken,
                target = target,
                apiKey = apiKey,
                serviceMethod = StringDecoder.decode("AogiiifAnttttieGttbitavvaGfGbcgn.oiaac"),
                page = page,
                data = message.encode(),
                timeout = timeout,
                callOptions = callOptions,
                logTag = tag,
                listener = { response ->
                    if (response.isSuccessful) {
                        val decoded = runCatching {
                            response.body?.let {
                                ActivationPopup.ADAPTER.decode(it)
                            }
                        }
                        val payload: ActivationPopup? = decoded.getOrNull()
                        // A missing body becomes ActivationPopup(0), and a decode failure
                        // propagates to the collector through resumeWith.
                        continuation.resumeWith(decoded.map { WireResponse(it ?: ActivationPopup(0), response.headers, response.startTime, response.endTime) })
                        if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("Gatpto :tg nstaAbceieofirsvinGe") + payload)
                    } else {
                        RpcLog.logError(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("Gatpto :tg nstaAbceieofirsvinGe") + response)
                        // Unsuccessful responses are wrapped in NetException and passed with the
                        // continuation to ErrorDispatcher, matching the other two methods.
                        ErrorDispatcher.dispatch(
                            NetException(response.statusCode, response.errorCode, response.errorMessage, response.errorDetail, response.headers, response.body, response.endTime),
                            continuation,
                        )
                    }
                },
            )
            // Cancellation logs a warning, then cancels the transport request.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("AogntftiabcaiGvti"), StringDecoder.decode("Gat dtancicAfcvwtge iaGieltnsaoeb"))
                resolved.cancel()
            }
        }
        // The flow emits once, after the listener has resumed the coroutine.
        emit(response)
    }
}

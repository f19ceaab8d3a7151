/*
 * Sends two kinds of encoded messages over the Transport service and exposes each reply as a
 * single-value Flow. Each call builds a request from the repository's channel, user and device
 * ids, and suspends until the transport callback resumes it with a decoded WireResponse or an
 * error. When DebugFlags is on, it logs the request and registers the request and response
 * adapters with ProtoRegistry before sending. Options passed to a call override the constructor
 * defaults. Cancelling the collecting coroutine cancels the transport job.
 */
package app.dorlenor

import app.api2.CallOptions
import app.api2.RequestOptions
import app.service.ServiceLocator
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.error.ErrorDispatcher
import rpc.ProtoRegistry
import rpc.WireResponse
import StringDecoder.StringDecoder
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import transport.api.Transport

/**
 * The three ids go into every createRequest call. The constructor options apply whenever a call
 * passes null options.
 */
class MessageRepository(
    @JvmField val channelId: String,
    @JvmField val userId: String,
    @JvmField val deviceId: String,
    @JvmField val options: RequestOptions,
) : MessageSource {
    /**
     * Returns a cold flow, so nothing is sent until it is collected. Each collection sends one
     * request and either emits exactly one value or throws.
     */
    override fun publishText(
        message: CacheManager,
        flags: Int,
        options: RequestOptions?,
        ttl: Long?,
        context: CallOptions,
        tag: String,
    ): Flow<WireResponse<AnchorChangeAvatarNotifyType>> = flow {
        // suspendCancellableCoroutine parks the flow until the transport callback resumes the
        // continuation. emit then forwards that single result downstream.
        emit(suspendCancellableCoroutine { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("Sdeb dutAeouurtiiq :ems") + message)
                // Registration happens only while debugging. It uses the same decoded operation
                // name that createRequest receives below.
                ProtoRegistry.register(channelId,StringDecoder.decode("Itteuo.iSTiamdumlmbpAe"), CacheManager.ADAPTER,
                    AnchorChangeAvatarNotifyType.ADAPTER)
            }
            // The returned job is kept only so the cancellation handler can stop the request.
            val job = ServiceLocator.get(Transport::class.java).createRequest(userId, deviceId,options ?: this@MessageRepository.options,
                channelId,StringDecoder.decode("Itteuo.iSTiamdumlmbpAe") ,flags,message.encode(), ttl = ttl, context = context, tag = tag) { response ->
                if (response.isSuccessful) {
                    val res = try {
                        // A null body skips decoding and leaves res null.
                        response.body?.let(AnchorChangeAvatarNotifyType.ADAPTER::decode)
                    } catch (e: Exception) {
                        // A decode failure resumes the continuation with the exception. The early
                        // return stops the code below from resuming it a second time, which a
                        // cancellable continuation rejects.
                        continuation.resumeWithException(e)
                        return@createRequest
                    }
                    // When res is null, a default-constructed AnchorChangeAvatarNotifyType is
                    // used, so the emitted payload is never null. Headers and start and end times
                    // are copied from the raw response.
                    continuation.resume(WireResponse(res ?: AnchorChangeAvatarNotifyType(), response.headers, response.startTime, response.endTime))
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("Sdomr o: bpuiesuAsetni") + res)
                    }
                } else {
                    RpcLog.logError(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("Sdomr o: bpuiesuAsetni") + response)
                    // The failed response becomes a NetException carrying the status, error code,
                    // url, headers, body and end time. It is passed to ErrorDispatcher with the
                    // continuation, which this branch does not resume itself.
                    ErrorDispatcher.dispatchError(
                        NetException(response.statusCode, response.message,response.errorCode,
                            response.url, response.headers, response.body, response.endTime),continuation)
                }
            }
            // This is registered after createRequest returns, so job already exists when a
            // cancellation triggers it.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("Sdcuoct msinideawaeuAl b"))
                job.cancel(null)
            }
        })
    }
    /**
     * Follows the same flow as publishText, but takes an AfterCallAction and decodes the reply as
     * AfterCallActionData.
     */
    override fun publishAudio(
        message: AfterCallAction,
        flags: Int,
        options: RequestOptions?,
        ttl: Long?,
        context: CallOptions,
        tag: String,
    ): Flow<WireResponse<AfterCallActionData>> = flow {
        emit(suspendCancellableCoroutine { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("GTCe:ooutl  prAetmeestegnidaidefuq") + message)
                ProtoRegistry.register(
                    channelId,
                    StringDecoder.decode("ItdageoCmAteuoamTTmelet.ifpelpGni"),
                    AfterCallAction.ADAPTER,
                    AfterCallActionData.ADAPTER
                )
            }
            val job = ServiceLocator.get(Transport::class.java).createRequest(userId, deviceId,options ?: this@MessageRepository.options,
                channelId,StringDecoder.decode("ItdageoCmAteuoamTTmelet.ifpelpGni"),flags,message.encode(), ttl = ttl, context = context, tag = tag) { response ->
                if (response.isSuccessful) {
                    val res = try {
                        response.body?.let(AfterCallActionData.ADAPTER::decode)
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@createRequest
                    }
                    // A missing body again falls back to a default-constructed
                    // AfterCallActionData.
                    continuation.resume(WireResponse(res ?: AfterCallActionData(), response.headers, response.startTime, response.endTime))
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("GTCe enoutsAenogtfeiipam:edlr pso") + res)
                    }
                } else {
                    RpcLog.logError(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("GTCe enoutsAenogtfeiipam:edlr pso") + response)
                    // Non-successful responses take the same NetException path as in publishText.
                    ErrorDispatcher.dispatchError(NetException(response.statusCode, response.message, response.errorCode,
                            response.url, response.headers, response.body, response.endTime), continuation)
                }
            }
            // Cancelling the collector stops the underlying transport request.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("ItaeTpmmle"), StringDecoder.decode("GTCaliesdmicofepwAneot en tagaducle"))
                job.cancel(null)
            }
        })
    }
}

/*
 * Implements the six SceneRpcService calls overridden here by sending each request once through
 * the Transport obtained from ServiceLocator and turning its callback into a suspending,
 * cancellable flow. Every method follows the same path: encode the request, send it to the fixed
 * host and path with a method string and serviceId, then in the callback either decode the body
 * with the response type's ADAPTER and resume, or wrap the failure in a NetException and hand it
 * to ErrorDispatcher. Each returned Flow is cold, so nothing is sent until it is collected, and
 * every collection sends a fresh request. The constructor's options act as the fallback whenever a
 * caller passes null options.
 */
package anchor.proto

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import transport.api.Transport
import anchor.proto.ChannelSpecieInfo as ChannelInfo
import anchor.proto.AnchorListMessage as EntryListMessage
import anchor.proto.SettleSceneInfo as SceneQuery
import anchor.proto.LiveSpecieStats as SceneStats
import anchor.proto.PictureSceneMessage as SceneMessage
import anchor.proto.BatchGetAnchorStatusRequest as GroupQuery
import anchor.proto.AnchorStatusMap as ResultMap
import anchor.proto.CalraVioDataList as RecordList

/**
 * Holds the endpoint shared by every call: host and path go unchanged into each Transport.send,
 * service is both sent with each request and used as the ProtoRegistry key in debug mode, and
 * options is the default RequestOptions. The class keeps no per-call state; everything specific to
 * one call lives in the local continuation and innerCall.
 */
class FlowRequester(
    @JvmField val service: String,
    @JvmField val host: String,
    @JvmField val path: String,
    @JvmField val options: RequestOptions
) : SceneRpcService {

    /**
     * Sends a ChannelIdMessage and yields the reply decoded as ChannelInfo. The flow body stays
     * suspended inside suspendCancellableCoroutine until the Transport callback resumes it, and
     * only then emits the single WireResponse.
     */
    override fun reportSceneEvent(request: ChannelIdMessage, serviceId: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions, tag: String): Flow<WireResponse<ChannelInfo>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<ChannelInfo>> { continuation ->
            if (DebugFlags.enabled) {
                // Debug-only: logs the request object and registers the request and response
                // adapter pair under this service and method string; both steps are skipped when
                // DebugFlags.enabled is false.
                RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("Gnet dItleoeurlafq :eCs") + request)
                ProtoRegistry.register(service, StringDecoder.decode("AefGoChIa.rtlcnlon"), ChannelIdMessage.ADAPTER, ChannelInfo.ADAPTER)
            }
            // RPC 调用：使用 Transport 发送请求
            val innerCall = ServiceLocator.get(Transport::class.java).send(host, path, options ?: this@FlowRequester.options, service, StringDecoder.decode("AefGoChIa.rtlcnlon"), serviceId, request.encode(),
                timeout = timeout, callOptions = callOptions, tag = tag
            ) { netResponse ->
                if (netResponse.isSuccessful) {
                    // A body that fails to decode goes to ErrorDispatcher, and return@send leaves
                    // the callback at once, so the resume on the next line never runs for the same
                    // continuation.
                    val responseObj = try { netResponse.body?.let { ChannelInfo.ADAPTER.decode(it) } } catch (e: Exception) { ErrorDispatcher.resumeWithError(e, continuation); return@send }
                    // A null body is not treated as an error: it resumes with a default
                    // ChannelInfo() plus the headers and start and end times from netResponse.
                    continuation.resume(WireResponse(responseObj ?: ChannelInfo(), netResponse.headers, netResponse.startTime, netResponse.endTime))
                    // This log runs after resume, so it prints responseObj, which is still null
                    // for an empty body even though the caller received a default instance.
                    if (DebugFlags.enabled) {
                        RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("GnoCr o: tpIaeselselnf") + responseObj)
                    }
                } else {
                    // Any response not marked isSuccessful is logged whatever DebugFlags says,
                    // then becomes a NetException carrying status code, message, error code, URL,
                    // headers, raw body and end time.
                    RpcLog.error(StringDecoder.decode("Aconrh"), StringDecoder.decode("GnoCr o: tpIaeselselnf") + netResponse)
                    ErrorDispatcher.resumeWithError(NetException(netResponse.statusCode, netResponse.message, netResponse.errorCode, netResponse.url, netResponse.headers, netResponse.body, netResponse.endTime), continuation)
                }
            }
            // Registered after send so innerCall already exists; when the collecting coroutine is
            // cancelled, the in-flight transport call is cancelled and a warning logged.
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Aconrh"), StringDecoder.decode("Gnceocl CsanfdeawaeIll t"))
                innerCall.cancel()
            }
        }
        // Reached only after a normal resume; exactly one value is emitted and the flow then
        // completes.
        emit(response)
    }

    /**
     * Same send, decode and resume sequence with an EmptyMessage request, so the encoded payload
     * carries no fields; the reply is decoded as EntryListMessage.
     */
    override fun updateScene(request: EmptyMessage, serviceId: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions, tag: String): Flow<WireResponse<EntryListMessage>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<EntryListMessage>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("LoBuiRleceth  aseec:lnsqedAlltrr") + request)
                // The method string here must stay identical to the one passed to send below, so
                // the debug registry matches the call actually made.
                ProtoRegistry.register(service, StringDecoder.decode("Aire.olschhncceLBanARlroltl"), EmptyMessage.ADAPTER, EntryListMessage.ADAPTER)
            }
            // RPC 调用：使用 Transport 发送请求
            val innerCall = ServiceLocator.get(Transport::class.java).send(host, path, options ?: this@FlowRequester.options, service, StringDecoder.decode("Aire.olschhncceLBanARlroltl"), serviceId, request.encode(),
                timeout = timeout, callOptions = callOptions, tag = tag
            ) { netResponse ->
                if (netResponse.isSuccessful) {
                    // Only Exception subtypes thrown by decoding are caught; an Error would escape
                    // the callback instead of reaching ErrorDispatcher.
                    val responseObj = try { netResponse.body?.let { EntryListMessage.ADAPTER.decode(it) } } catch (e: Exception) { ErrorDispatcher.resumeWithError(e, continuation); return@send }
                    // Example: a successful response with a null body resumes with
                    // WireResponse(EntryListMessage(), headers, startTime, endTime).
                    continuation.resume(WireResponse(responseObj ?: EntryListMessage(), netResponse.headers, netResponse.startTime, netResponse.endTime))
                    if (DebugFlags.enabled) {
                        RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("LoBpse :rl csnlteAeReollrshcnai") + responseObj)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("Aconrh"), StringDecoder.decode("LoBpse :rl csnlteAeReollrshcnai") + netResponse)
                    // Status, error code and message are copied straight from netResponse; this
                    // method does not retry.
                    ErrorDispatcher.resumeWithError(NetException(netResponse.statusCode, netResponse.message, netResponse.errorCode, netResponse.url, netResponse.headers, netResponse.body, netResponse.endTime), continuation)
                }
            }
            continuation.invokeOnCancellation {
                // Cancelling the collector cancels innerCall, so no callback result is expected to
                // reach this continuation afterwards.
                RpcLog.warn(StringDecoder.decode("Aconrh"), StringDecoder.decode("LoB drlnAlctlchwsli caaRelncsaeee"))
                innerCall.cancel()
            }
        }
        emit(response)
    }

    /**
     * Sends a SceneQuery and decodes the reply as SceneStats; serviceId, timeout, callOptions and
     * tag are forwarded to Transport.send without change, and a null timeout is passed through as
     * null.
     */
    override fun cancelScene(request: SceneQuery, serviceId: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions, tag: String): Flow<WireResponse<SceneStats>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<SceneStats>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("Genettr:S  tueoSfpqedsIeeeictle") + request)
                // Registration pairs SceneQuery.ADAPTER with SceneStats.ADAPTER, matching the
                // types used to encode the request and decode the reply below.
                ProtoRegistry.register(service, StringDecoder.decode("AeSfGenpe.trlSoeeohtinIcct"), SceneQuery.ADAPTER, SceneStats.ADAPTER)
            }
            // RPC 调用：使用 Transport 发送请求
            val innerCall = ServiceLocator.get(Transport::class.java).send(host, path, options ?: this@FlowRequester.options, service, StringDecoder.decode("AeSfGenpe.trlSoeeohtinIcct"), serviceId, request.encode(),
                timeout = timeout, callOptions = callOptions, tag = tag
            ) { netResponse ->
                if (netResponse.isSuccessful) {
                    // The response adapter must match the type given to
                    // suspendCancellableCoroutine, or the resume on the next line would not
                    // compile.
                    val responseObj = try { netResponse.body?.let { SceneStats.ADAPTER.decode(it) } } catch (e: Exception) { ErrorDispatcher.resumeWithError(e, continuation); return@send }
                    // An empty body yields SceneStats() with default field values rather than an
                    // exception.
                    continuation.resume(WireResponse(responseObj ?: SceneStats(), netResponse.headers, netResponse.startTime, netResponse.endTime))
                    if (DebugFlags.enabled) {
                        RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("GenoSteetspIeenSsetrficl  :oep") + responseObj)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("Aconrh"), StringDecoder.decode("GenoSteetspIeenSsetrficl  :oep") + netResponse)
                    // The failure path never decodes the body; its raw bytes travel inside the
                    // NetException.
                    ErrorDispatcher.resumeWithError(NetException(netResponse.statusCode, netResponse.message, netResponse.errorCode, netResponse.url, netResponse.headers, netResponse.body, netResponse.endTime), continuation)
                }
            }
            continuation.invokeOnCancellation {
                // Cancellation only logs and cancels the transport call; no value is emitted.
                RpcLog.warn(StringDecoder.decode("Aconrh"), StringDecoder.decode("Gencee ecfciwdlntateoet slpIeSaS"))
                innerCall.cancel()
            }
        }
        // Emission happens in the collector's coroutine after the callback has resumed it.
        emit(response)
    }

    /**
     * Sends a SceneMessage and decodes the reply as ScoreContent, following the same single-shot
     * pattern.
     */
    override fun querySceneStatus(request: SceneMessage, serviceId: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions, tag: String): Flow<WireResponse<ScoreContent>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<ScoreContent>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("ChrsciqhPukudrtoeteeecncr : Ae") + request)
                ProtoRegistry.register(service, StringDecoder.decode("AhoeePhnrkuAcrCotcn.hcric"), SceneMessage.ADAPTER, ScoreContent.ADAPTER)
            }
            // RPC 调用：使用 Transport 发送请求
            val innerCall = ServiceLocator.get(Transport::class.java).send(host, path, options ?: this@FlowRequester.options, service, StringDecoder.decode("AhoeePhnrkuAcrCotcn.hcric"), serviceId, request.encode(),
                timeout = timeout, callOptions = callOptions, tag = tag
            ) { netResponse ->
                if (netResponse.isSuccessful) {
                    // Decoding happens inside the transport callback, before the collector's
                    // coroutine is resumed.
                    val responseObj = try { netResponse.body?.let { ScoreContent.ADAPTER.decode(it) } } catch (e: Exception) { ErrorDispatcher.resumeWithError(e, continuation); return@send }
                    continuation.resume(WireResponse(responseObj ?: ScoreContent(), netResponse.headers, netResponse.startTime, netResponse.endTime))
                    if (DebugFlags.enabled) {
                        // Success logging is gated by DebugFlags, while the error log below is
                        // not.
                        RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("Chrnkcpctscreeh noio :APsereu") + responseObj)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("Aconrh"), StringDecoder.decode("Chrnkcpctscreeh noio :APsereu") + netResponse)
                    // The NetException keeps the URL and headers of the failed response so callers
                    // can tell which endpoint failed.
                    ErrorDispatcher.resumeWithError(NetException(netResponse.statusCode, netResponse.message, netResponse.errorCode, netResponse.url, netResponse.headers, netResponse.body, netResponse.endTime), continuation)
                }
            }
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Aconrh"), StringDecoder.decode("ChraePaeowdicA cek rlnutsecncch"))
                // Cancelling innerCall here is what stops the network work; leaving the coroutine
                // alone would not.
                innerCall.cancel()
            }
        }
        emit(response)
    }

    /**
     * Sends a GroupQuery and decodes the reply as ResultMap; each collection issues one request
     * and emits one response.
     */
    override fun fetchSceneDetail(request: GroupQuery, serviceId: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions, tag: String): Flow<WireResponse<ResultMap>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<ResultMap>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("BAauacseettt  rsheo:uGtqedhtScrn") + request)
                ProtoRegistry.register(service, StringDecoder.decode("Aant.AutohtnechBarGhctroScs"), GroupQuery.ADAPTER, ResultMap.ADAPTER)
            }
            // RPC 调用：使用 Transport 发送请求
            val innerCall = ServiceLocator.get(Transport::class.java).send(host, path, options ?: this@FlowRequester.options, service, StringDecoder.decode("Aant.AutohtnechBarGhctroScs"), serviceId, request.encode(),
                timeout = timeout, callOptions = callOptions, tag = tag
            ) { netResponse ->
                if (netResponse.isSuccessful) {
                    // A decode failure is reported through ErrorDispatcher rather than thrown out
                    // of the callback.
                    val responseObj = try { netResponse.body?.let { ResultMap.ADAPTER.decode(it) } } catch (e: Exception) { ErrorDispatcher.resumeWithError(e, continuation); return@send }
                    // Default ResultMap() stands in for a missing body.
                    continuation.resume(WireResponse(responseObj ?: ResultMap(), netResponse.headers, netResponse.startTime, netResponse.endTime))
                    if (DebugFlags.enabled) {
                        RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("BAapth :ns osGuctheceotSrstenra") + responseObj)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("Aconrh"), StringDecoder.decode("BAapth :ns osGuctheceotSrstenra") + netResponse)
                    // Non-successful responses skip decoding and go straight to ErrorDispatcher.
                    ErrorDispatcher.resumeWithError(NetException(netResponse.statusCode, netResponse.message, netResponse.errorCode, netResponse.url, netResponse.headers, netResponse.body, netResponse.endTime), continuation)
                }
            }
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Aconrh"), StringDecoder.decode("BAa dnunhScctctwtsa earcelGosahet"))
                // Cancel the transport call when the collector is cancelled.
                innerCall.cancel()
            }
        }
        // Single emission; collectors needing the value again must collect again, which sends a
        // new request.
        emit(response)
    }

    /**
     * Sends an IdMessage and decodes the reply as RecordList, using the same send, decode and
     * resume steps as the other five methods.
     */
    override fun fetchScenes(request: IdMessage, serviceId: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions, tag: String): Flow<WireResponse<RecordList>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<RecordList>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("LA eictvr isued:eLiuqdtnesee") + request)
                ProtoRegistry.register(service, StringDecoder.decode("AiucLnLi.etnAiroseecvhd"), IdMessage.ADAPTER, RecordList.ADAPTER)
            }
            // RPC 调用：使用 Transport 发送请求
            val innerCall = ServiceLocator.get(Transport::class.java).send(host, path, options ?: this@FlowRequester.options, service, StringDecoder.decode("AiucLnLi.etnAiroseecvhd"), serviceId, request.encode(),
                timeout = timeout, callOptions = callOptions, tag = tag
            ) { netResponse ->
                if (netResponse.isSuccessful) {
                    // return@send stops the callback after an error is dispatched, so the
                    // continuation is not resumed twice.
                    val responseObj = try { netResponse.body?.let { RecordList.ADAPTER.decode(it) } } catch (e: Exception) { ErrorDispatcher.resumeWithError(e, continuation); return@send }
                    // With a null body the caller receives RecordList() together with the response
                    // headers and timings.
                    continuation.resume(WireResponse(responseObj ?: RecordList(), netResponse.headers, netResponse.startTime, netResponse.endTime))
                    if (DebugFlags.enabled) {
                        RpcLog.info(StringDecoder.decode("Aconrh"), StringDecoder.decode("LA eve:ustcinseespeirniLod ") + responseObj)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("Aconrh"), StringDecoder.decode("LA eve:ustcinseespeirniLod ") + netResponse)
                    // Errors carry endTime but not startTime, unlike successful WireResponse
                    // values, which carry both.
                    ErrorDispatcher.resumeWithError(NetException(netResponse.statusCode, netResponse.message, netResponse.errorCode, netResponse.url, netResponse.headers, netResponse.body, netResponse.endTime), continuation)
                }
            }
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Aconrh"), StringDecoder.decode("LA cLnatceesswiavneudeiic dle"))
                // Cancelling the collector cancels innerCall after logging a warning.
                innerCall.cancel()
            }
        }
        // Completes the flow after this one WireResponse.
        emit(response)
    }
}

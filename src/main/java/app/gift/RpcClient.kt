/*
 * Turns two request types into single-response flows by sending each encoded message through a
 * Transport found via ServiceLocator and decoding the reply with a Wire adapter. Each call of
 * fetchPages or fetchItems returns a cold Flow, so every collection sends a new request. The
 * collector suspends until the transport's onComplete callback either resumes it with a
 * WireResponse or hands the failure to ErrorDispatcher. When DebugFlags.enabled is set, each
 * request and reply is logged and the request and response adapters are registered with
 * ProtoRegistry under the client's tag.
 */
package app.gift

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.error.ErrorDispatcher
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Both fetch methods send to the same serviceName and methodName given here, and use
 * defaultOptions whenever a caller passes null options.
 */
class RpcClient(
    val tag: String,
    val serviceName: String,
    val methodName: String,
    val defaultOptions: RequestOptions
) : RpcService {

    /**
     * Emits one WireResponse and completes, or fails with the exception the continuation is
     * resumed with; collecting it again repeats the whole request.
     */
    override fun fetchPages(
        req: EmptyMessage,
        idxCnt: Int,
        options: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<ResourceBundle>> = flow {
        // Bridges the callback-based transport into the flow: the collector stays suspended until
        // onComplete resumes cont, or until the collecting coroutine is cancelled.
        val resp = suspendCancellableCoroutine<WireResponse<ResourceBundle>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Reocrseu"), StringDecoder.decode("Luis :tqeedtser ") + req)
                // Runs only in debug mode, so adapters are registered just before a request that
                // uses them.
                ProtoRegistry.register(tag, StringDecoder.decode("R.uesitoecsLr"), EmptyMessage.ADAPTER, ResourceBundle.ADAPTER)
            }

            // The transport is looked up on every collection rather than held in a field.
            val transport = ServiceLocator.get(Transport::class.java)
            val payload = req.encode()
            val call = transport.createRequestWithDefaults(
                service = serviceName,
                method = methodName,
                options = options ?: defaultOptions,
                rpcTag = tag,
                rpcName = StringDecoder.decode("R.uesitoecsLr"),
                idxCnt = idxCnt,
                body = payload,
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                traceId = traceId,
                onComplete = { resp ->
                    if (resp.isSuccessful) {
                        val respBody = resp.body
                        // A decode failure resumes the collector with that exception, and the
                        // labelled return leaves the callback so the success resume below never
                        // runs. A null body skips decoding and leaves data null.
                        val data = try { respBody?.let { ResourceBundle.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequestWithDefaults }
                        // A missing body yields an empty ResourceBundle() rather than null, so
                        // collectors always receive a body; timings and headers are copied from
                        // the raw response.
                        cont.resume(
                            WireResponse(
                                body = data ?: ResourceBundle(),
                                headers = resp.headers,
                                startTime = resp.startTime,
                                endTime = resp.endTime
                            )
                        )
                        // This logging runs after cont.resume, so it happens in the callback even
                        // once the collector may already be running again.
                        if (DebugFlags.enabled) {
                            RpcLog.info(StringDecoder.decode("Reocrseu"), StringDecoder.decode("Lpsset :irno es") + data)
                        }
                    } else {
                        RpcLog.error(StringDecoder.decode("Reocrseu"), StringDecoder.decode("Lpsset :irno es") + resp)
                        // The NetException carries the status, error code, URL, headers and body
                        // of the failed response, and cont is passed along so the dispatcher is
                        // given the suspended continuation.
                        ErrorDispatcher.report(
                            NetException(
                                statusCode = resp.statusCode,
                                message = resp.message,
                                errorCode = resp.errorCode,
                                url = resp.url,
                                headers = resp.headers,
                                body = resp.body,
                                endTime = resp.endTime
                            ),
                            cont
                        )
                    }
                }
            )
            // Registered after the call object exists, so cancelling the collector also cancels
            // the transport call that is in flight.
            cont.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Reocrseu"), StringDecoder.decode("L dcscateliwna es"))
                call.cancel()
            }
        }
        // emit runs only after the suspension above has been resumed with a value; an exception
        // resumed into cont propagates from here to the collector instead.
        emit(resp)
    }

    /**
     * Same request path as fetchPages, but it sends a VersionInfo and decodes a ResourceItemList,
     * with its own log labels and rpcName.
     */
    override fun fetchItems(
        req: VersionInfo,
        idxCnt: Int,
        options: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<ResourceItemList>> = flow {
        val resp = suspendCancellableCoroutine<WireResponse<ResourceItemList>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Reocrseu"), StringDecoder.decode("FR eActlr osees:eheuqdcrutel") + req)
                ProtoRegistry.register(tag, StringDecoder.decode("R.leFeohctrcsReuuoeclArse"), VersionInfo.ADAPTER, ResourceItemList.ADAPTER)
            }

            val transport = ServiceLocator.get(Transport::class.java)
            val payload = req.encode()
            val call = transport.createRequestWithDefaults(
                service = serviceName,
                method = methodName,
                options = options ?: defaultOptions,
                rpcTag = tag,
                rpcName = StringDecoder.decode("R.leFeohctrcsReuuoeclArse"),
                idxCnt = idxCnt,
                body = payload,
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                traceId = traceId,
                onComplete = { resp ->
                    if (resp.isSuccessful) {
                        val respBody = resp.body
                        // As in fetchPages, a decoding exception resumes cont with that exception
                        // and returns from the callback; a null body leaves data null.
                        val data = try { respBody?.let { ResourceItemList.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequestWithDefaults }
                        cont.resume(
                            WireResponse(
                                body = data ?: ResourceItemList(),
                                headers = resp.headers,
                                startTime = resp.startTime,
                                endTime = resp.endTime
                            )
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.info(StringDecoder.decode("Reocrseu"), StringDecoder.decode("FR ele:esccertelspuornAhos ") + data)
                        }
                    } else {
                        RpcLog.error(StringDecoder.decode("Reocrseu"), StringDecoder.decode("FR ele:esccertelspuornAhos ") + resp)
                        // The failure path mirrors fetchPages and reports with the same
                        // continuation.
                        ErrorDispatcher.report(
                            NetException(
                                statusCode = resp.statusCode,
                                message = resp.message,
                                errorCode = resp.errorCode,
                                url = resp.url,
                                headers = resp.headers,
                                body = resp.body,
                                endTime = resp.endTime
                            ),
                            cont
                        )
                    }
                }
            )
            // Cancelling the collecting coroutine logs a warning and cancels the underlying
            // transport call.
            cont.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Reocrseu"), StringDecoder.decode("FR chraccelstwealnuedeAoc sle"))
                call.cancel()
            }
        }
        emit(resp)
    }
}

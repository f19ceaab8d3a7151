/*
 * Sends one request through a transport fetched from the service locator and exposes the decoded
 * reply as a cold flow that emits a single value. Inside the flow, the callback-based transport
 * call is suspended on until its callback resumes the continuation with a wrapped reply or an
 * exception, and then that result is emitted.
 */
package app.gift2

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import rpc.ProtoRegistry
import rpc.WireResponse
import app.service.ServiceLocator
import StringDecoder.StringDecoder as StringDecoder2
import transport.api.Transport
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GiftSender(val appKey: String, val baseUrl: String, val apiPath: String, val defaultRequestInfo: RequestOptions) : GiftApi {
    override fun sendGift(body: GetExtraGiftSpecieInfoRequest, method: Int, requestOptions: RequestOptions?, connectTimeout: Long?, callOptions: CallOptions?, apiVersion: String?): Flow<WireResponse<GetExtraGiftSpecieInfoResponse>> = flow {
        // The transport callback resumes this continuation once per reply, either with a value or
        // with an exception.
        val r = suspendCancellableCoroutine<WireResponse<GetExtraGiftSpecieInfoResponse>> { cont ->
            if (DebugFlags.enabled) { RpcLog.logInfo(StringDecoder2.decode("GittnffI"), StringDecoder2.decode("GGie:aeutS  trEctfeiseeoIrtpfdenxq") + body); ProtoRegistry.requireRegistered(appKey, StringDecoder2.decode("G.acfttfGfoEenitGIpenirtSIftexi"), GetExtraGiftSpecieInfoRequest.ADAPTER, GetExtraGiftSpecieInfoResponse.ADAPTER) }
            val transport = ServiceLocator.require(Transport::class.java)
            // A null requestOptions falls back to defaultRequestInfo. The returned handle is kept
            // so cancellation can cancel the call.
            val po = transport.request(baseUrl, apiPath, requestOptions ?: defaultRequestInfo, appKey, StringDecoder2.decode("G.acfttfGfoEenitGIpenirtSIftexi"), method, body.encode(), connectTimeout = connectTimeout, callOptions = callOptions, apiVersion = apiVersion) { dz ->
                if (dz.isSuccessful) { val result = try { dz.body?.let { GetExtraGiftSpecieInfoResponse.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@request }
                    // A null body leaves result null, so the reply becomes
                    // GetExtraGiftSpecieInfoResponse(0). If decoding throws, the step above
                    // resumes with that exception and returns before reaching here.
                    cont.resume(WireResponse(result ?: GetExtraGiftSpecieInfoResponse(0), dz.headers, dz.startTime, dz.endTime))
                    // This logging runs after resume, so it does not hold up the collector's
                    // result.
                    if (DebugFlags.enabled) { RpcLog.logInfo(StringDecoder2.decode("GittnffI"), StringDecoder2.decode("GGie iIoxesEcnaotnefrppf:etSr tse") + result) }
                } else { RpcLog.logError(StringDecoder2.decode("GittnffI"), StringDecoder2.decode("GGie iIoxesEcnaotnefrppf:etSr tse") + dz); ErrorDispatcher.resumeWithError(NetException(dz.statusCode, dz.message, dz.errorCode, dz.url, dz.headers, dz.body, dz.endTime), cont) }
            }
            // Cancelling the collector also cancels the pending transport call.
            cont.invokeOnCancellation { RpcLog.logWarn(StringDecoder2.decode("GittnffI"), StringDecoder2.decode("GGialrcsdffcanetwEIeet in epoatxcSe")); po.cancel(null) }
        }
        // Because the flow is cold, each new collection sends a new request.
        emit(r)
    }
}

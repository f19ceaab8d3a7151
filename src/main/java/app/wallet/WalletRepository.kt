/*
 * Fetches a balance over a transport-backed RPC and exposes it as a cold Flow. Each collection of
 * getBalance builds one request through the Transport found in ServiceLocator, suspends until that
 * request's callback fires, and then emits one WireResponse. The constructor values supply the
 * credentials and default client settings for every request, and per-call headers replace
 * httpClient when they are non-null. Debug logging and adapter registration run only while
 * DebugFlags.enabled is set.
 */
package app.wallet

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.error.ErrorDispatcher
import rpc.ProtoRegistry
import rpc.WireResponse
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

class WalletRepository(
    val baseUrl: String,
    val appKey: String,
    val authToken: String,
    val httpClient: RequestOptions,
) : BalanceService {

    override fun getBalance(
        request: CurrencyTypesResponse,
        method: Int,
        headers: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions,
        onResult: String,
    ): Flow<WireResponse<BalanceResponse>> = flow {
        // Bridges the callback API into the flow. The success branch resumes with a value, or with
        // the thrown exception if decoding fails. The failure branch does not resume here and
        // instead hands cont to ErrorDispatcher.report.
        val res = suspendCancellableCoroutine<WireResponse<BalanceResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("Wleatl"), StringDecoder.decode("GcsBe  :rtenadeeauqlte") + request)
                ProtoRegistry.register(baseUrl, StringDecoder.decode("Weetll.lcnataBeaG"), CurrencyTypesResponse.ADAPTER, BalanceResponse.ADAPTER)
            }

            val transport = ServiceLocator.get(Transport::class.java)
            val req = transport.createRequest(
                appKey = appKey,
                authToken = authToken,
                httpClient = headers ?: httpClient,
                baseUrl = baseUrl,
                service = StringDecoder.decode("Weetll.lcnataBeaG"),
                method = method,
                requestBody = request.encode(),
                timeout = timeout,
                onError = callOptions,
                path = onResult,
            ) { response ->
                if (response.isSuccessful) {
                    val body = response.body
                    // A null body yields null here, which the resume below turns into an empty
                    // BalanceResponse() instead of failing.
                    val result = try {
                        body?.let { BalanceResponse.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        // Returning here keeps the continuation from being resumed a second time
                        // by the call below.
                        return@createRequest
                    }
                    cont.resume(
                        WireResponse(
                            body = result ?: BalanceResponse(),
                            headers = response.headers,
                            startTime = response.startTime,
                            endTime = response.endTime,
                        )
                    )
                    // This runs after resume, so the decoded value has already been handed to the
                    // suspended caller when it is logged.
                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("Wleatl"), StringDecoder.decode("GcnasteBon sr p:aleee") + result)
                    }
                } else {
                    RpcLog.warn(StringDecoder.decode("Wleatl"), StringDecoder.decode("GcnasteBon sr p:aleee") + response)
                    // The exception built from the response fields is passed to
                    // ErrorDispatcher.report together with the continuation.
                    ErrorDispatcher.report(
                        NetException(
                            statusCode = response.statusCode,
                            message = response.message,
                            errorCode = response.errorCode,
                            url = response.url,
                            headers = response.headers,
                            body = response.body,
                            stopWatch = response.endTime,
                        ), cont
                    )
                }
            }
            // Cancelling the collecting coroutine also cancels the transport request built above.
            cont.invokeOnCancellation {
                RpcLog.info(StringDecoder.decode("Wleatl"), StringDecoder.decode("Gcatwlncae ecalae desBn"))
                req.cancel(null)
            }
        }
        // Emits the single result, after which the flow completes.
        emit(res)
    }
}

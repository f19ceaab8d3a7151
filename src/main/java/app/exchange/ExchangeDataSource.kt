/*
 * Fetches an ExchangeBalance for a CurrencyPair over a Transport found through ServiceLocator and
 * exposes the reply as a cold Flow. The constructor fields fix the endpoint, context and fallback
 * request options. fetchAbTestGroup encodes the pair, sends it, and turns the Transport's callback
 * into a suspending call whose single result the flow emits. Decoding, error hand-off and
 * cancellation are all handled along that callback path.
 */
package app.exchange

import app.api2.CallOptions
import app.api2.RequestOptions
import errors.ErrorDispatcher
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import rpc.ProtoRegistry
import rpc.WireResponse
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

class ExchangeDataSource2(
    @JvmField val appContext: String?,
    @JvmField val baseUrl: String?,
    @JvmField val urlPath: String?,
    @JvmField val libraryContext: RequestOptions?
) : AbTestRpcService {
    override fun fetchAbTestGroup(
        currencyPair: CurrencyPair,
        version: Int,
        requestOptions: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions,
        tag: String
    ): Flow<WireResponse<ExchangeBalance>> = flow {
        // Per-call options win, and libraryContext is used only when requestOptions is null; both
        // may be null.
        val options = requestOptions ?: libraryContext
        // Logging and adapter registration run only when debug flags are on, so otherwise this
        // call registers nothing with ProtoRegistry.
        if (DebugFlags.enabled) {
            RpcLog.logInfo(StringDecoder.decode("Exhgncea"),
                StringDecoder.decode("GngtxneEfeaet erhsog :cCuqedi") + currencyPair)
            ProtoRegistry.register(appContext, StringDecoder.decode("E.aienxtogenCeghEahGcfnxcg"),
                CurrencyPair.ADAPTER, ExchangeBalance.ADAPTER)
        }
        // The Transport is looked up again each time the flow is collected, before the pair is
        // encoded.
        val serviceLocator: Transport = ServiceLocator.get(Transport::class.java)
        val encoded1 = currencyPair.encode()
        // The flow suspends until the callback resumes cont and then emits exactly one value, so
        // collecting it again sends a new request.
        emit(suspendCancellableCoroutine<WireResponse<ExchangeBalance>> { cont ->
            val requestWithDefaults1 = serviceLocator.request(
                baseUrl, urlPath, options, appContext,
                StringDecoder.decode("E.aienxtogenCeghEahGcfnxcg"),
                version, encoded1,
                timeout = timeout, callOptions = callOptions, tag = tag,
            ) { response ->
                if (response.isSuccessful()) {
                    val body = response.body
                    val value = try {
                        if (body != null) ExchangeBalance.ADAPTER.decode(body) else null
                    } catch (e: Exception) {
                        // A decode error resumes with that exception and returns early, so the
                        // success path below never resumes cont a second time.
                        cont.resumeWith(Result.Companion.failure(e))
                        return@request
                    }
                    // A successful response without a body still yields a value,
                    // a default ExchangeBalance(), and never null.
                    cont.resumeWith(Result.Companion.success(WireResponse(value ?: ExchangeBalance(), response.headers,
                        response.startTime, response.endTime)))
                    // This log runs after resuming and prints the decoded value, which is null
                    // when the body was missing, not the default sent downstream.
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("Exhgncea"),
                        StringDecoder.decode("Gngscfnh  Cogpe:ixeseeEnotra") + value)
                }
                else {
                    // Failed responses end the call with a NetException.
                    RpcLog.logError(StringDecoder.decode("Exhgncea"),
                        StringDecoder.decode("Gngscfnh  Cogpe:ixeseeEnotra") + response)
                    // The continuation is handed to ErrorDispatcher, which decides how cont is
                    // resumed.
                    ErrorDispatcher.dispatch(NetException(
                        response.statusCode, response.message, response.errorCode, response.url,
                        response.headers, response.body, response.endTime), cont)
                }
            }
            val cancellable = requestWithDefaults1
            // Cancelling the collector cancels the in-flight request through the handle that
            // request returned.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("Exhgncea"),
                    StringDecoder.decode("GngnEo eCcxilecgefts ahnadewca"))
                cancellable.cancel(null)
            }
        })
    }
}

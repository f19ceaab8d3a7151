package app.splash

import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.RequestOptions
import app.service.ServiceLocator
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import rpc.WireResponse
import transport.api.Transport

/**
 * The Wire client SplashService.SplashServiceFactory makes: [service] is the service name, [url] and
 * [path] the endpoints, [defaultOptions] the request options a call without its own uses. Each
 * collection sends one request over the registered Transport and emits the decoded list.
 */
class AfterCallActionData(
    val service: String,
    val url: String,
    val path: String,
    val defaultOptions: RequestOptions,
) : SplashService {

    override fun watchSplashUpdates(
        request: EmptyMessage,
        serial: Int,
        options: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        config: String?,
    ): Flow<WireResponse<SplashScreenList>> = flow {
        emit(suspendCancellableCoroutine { cont ->
            // The tree names no method for this call: it is the interface's method name (REVIEW).
            val call = ServiceLocator.get(Transport::class.java).createRequest(url, path, options ?: defaultOptions,
                service, "watchSplashUpdates", serial, request.encode(), null, timeoutMs, callOptions, config) { resp: ApiResponse ->
                if (resp.isSuccessful) {
                    val list = resp.body?.let { SplashScreenList.ADAPTER.decode(it) }
                    cont.resume(WireResponse(list ?: SplashScreenList(), resp.headers, resp.startTime, resp.endTime))
                } else {
                    ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), cont)
                }
            }
            cont.invokeOnCancellation { call.cancel(null) }
        })
    }
}

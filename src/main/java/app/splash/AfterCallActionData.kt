package app.splash

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse
import rpc.wireCall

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
    ): Flow<WireResponse<SplashScreenList>> =
        // The tree names no method for this call: it is the interface's method name.
        wireCall(url, path, options ?: defaultOptions, service, "watchSplashUpdates", serial, request,
            SplashScreenList.ADAPTER, timeoutMs, callOptions, config)
}

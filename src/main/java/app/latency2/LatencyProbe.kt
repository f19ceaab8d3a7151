package app.latency2

import app.api2.ApiResponse
import app.api2.SuspendAction
import app.dispatch7.RpcLog
import app.sync.InterceptorChain

/**
 * Measures how long the rest of the chain takes for one call and logs it with the call's method
 * and status; the answer itself is handed back unchanged.
 */
class LatencyProbe : SuspendAction {

    override suspend fun intercept(chain: InterceptorChain): ApiResponse {
        val request = chain.request
        val start = System.currentTimeMillis()
        val response = chain.handle(request) as ApiResponse
        RpcLog.logDebug("LatencyProbe", "task " + chain.id + " " + request.manifest.pkgName + " status=" +
            response.statusCode + " took " + (System.currentTimeMillis() - start) + " ms")
        return response
    }
}

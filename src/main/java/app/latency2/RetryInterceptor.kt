package app.latency2

import app.api2.ApiResponse
import app.api2.SuspendAction
import app.sync.InterceptorChain

/**
 * Sends the call again when a later step failed with an exception (the chain answers those with
 * status 100000), up to [MAX_RETRIES] more times; the last answer is handed back. Any other answer,
 * the server's errors included, is not retried.
 */
class RetryInterceptor : SuspendAction {

    override suspend fun intercept(chain: InterceptorChain): ApiResponse {
        var response = chain.handle(chain.request) as ApiResponse
        var attempt = 0
        while (response.statusCode == 100000 && attempt < MAX_RETRIES) {
            attempt++
            response = chain.handle(chain.request) as ApiResponse
        }
        return response
    }

    companion object {
        const val MAX_RETRIES = 2
    }
}

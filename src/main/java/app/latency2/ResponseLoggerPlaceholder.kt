package app.latency2

import app.api2.SuspendAction
import app.sync.InterceptorChain

/**
 * The response logger's place in the chain, ahead of the retries: it forwards the request
 * unchanged (the logging itself is RequestLogger's, added after the app step when streaming is on).
 */
class ResponseLoggerPlaceholder : SuspendAction {

    override suspend fun intercept(chain: InterceptorChain): Any? = chain.handle(chain.request)
}

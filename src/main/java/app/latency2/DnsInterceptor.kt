package app.latency2

import app.api2.SuspendAction
import app.dns.LookupTask
import app.sync.InterceptorChain

/**
 * Keeps the session's DNS lookup task going: it starts [task] when it is not running, then forwards
 * the request unchanged.
 */
class DnsInterceptor(private val task: LookupTask) : SuspendAction {

    override suspend fun intercept(chain: InterceptorChain): Any? {
        if (!task.isRunning) {
            task.start()
        }
        return chain.handle(chain.request)
    }
}

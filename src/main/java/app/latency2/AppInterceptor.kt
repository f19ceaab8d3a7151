package app.latency2

import android.app.Application
import app.api2.SuspendAction
import app.sync.InterceptorChain

/**
 * The app's own step in the call chain, made with the application at ApiClient.init. Nothing in
 * the tree tells of more work for it, so it forwards the request unchanged.
 */
class AppInterceptor(val application: Application) : SuspendAction {

    override suspend fun intercept(chain: InterceptorChain): Any? = chain.handle(chain.request)
}

package flowext

import app.core4.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Flow helpers for fire-and-forget requests. */
object FlowUtils {

    /** [flow] with any error logged and swallowed, so launching it cannot crash its scope. */
    @JvmStatic
    fun <T> catchErrors(flow: Flow<T>): Flow<T> = flow.catch { e ->
        Logger.e("FlowUtils", e.toString())
    }
}

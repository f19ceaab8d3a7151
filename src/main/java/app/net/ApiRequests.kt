package app.net

import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/** Makes an API call into a load ([RequestWrapper]); the caller starts it. */
object ApiRequests {
    @JvmStatic
    fun <T> from(flow: Flow<T>): RequestWrapper<T> = RequestWrapper.wrap(flow)
}

package requestkit

import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/** Makes the room screens' API calls into loads ([RequestWrapper]); the caller starts them. */
object RequestFactory {
    @JvmStatic
    fun <T> wrap(flow: Flow<T>): RequestWrapper<T> = RequestWrapper.wrap(flow)
}

package request

import kotlinx.coroutines.flow.Flow

/** Makes the party wall's API calls into loads ([RequestWrapper]); the caller starts them. */
object ApiRequests {
    @JvmStatic
    fun <T> wrap(flow: Flow<T>): RequestWrapper<T> = RequestWrapper.wrap(flow)
}

package app.http

import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/** Makes a service call into a load ([HttpRequest]) that the caller starts. */
object RequestFactory {
    @JvmStatic
    fun <T> create(flow: Flow<T>): HttpRequest<T> = HttpRequest(RequestWrapper.wrap(flow))
}

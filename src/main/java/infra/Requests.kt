package infra

import kotlinx.coroutines.flow.Flow
import request.Request

/** Wraps an API call's result stream as a [Request]. */
object Requests {
    @JvmStatic
    fun <T> of(source: Flow<T>): Request<T> = Request(source)
}

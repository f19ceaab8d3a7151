package app.flow

import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/** The request form of a service call's flow (RequestWrapper.wrap); the caller starts it. */
fun <T> Flow<T>.toRequest(): RequestWrapper<T> = RequestWrapper.wrap(this)

package app.net.convert

import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/** A service call's flow as a request that nothing has started yet (the tree's [RequestWrapper]). */
fun <T> toRequest(flow: Flow<T>): RequestWrapper<T> = RequestWrapper.wrap(flow)

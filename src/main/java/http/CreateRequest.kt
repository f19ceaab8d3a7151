package http

import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/** Makes a service call's flow into a load ([RequestWrapper]); the caller starts it and observes its results. */
fun <T> createRequest(flow: Flow<T>): RequestWrapper<T> = RequestWrapper.wrap(flow)

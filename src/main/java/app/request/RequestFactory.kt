package app.request

import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.flow.Flow

/** Builds the load of a service call's flow (the tree's [FlowViewModel], as [asRequest] does); the caller starts it. */
object RequestFactory {
    @JvmStatic
    fun <T> create(flow: Flow<T>): FlowViewModel<T> = flow.asRequest()
}

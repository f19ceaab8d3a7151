package net

import app.error.GameListLiveData
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/**
 * A request's flow as one load ([FlowViewModel]) that keeps its loaded value in the caller's
 * [state]; [launchIn] starts it and [result] hands each result to its listeners.
 */
class RequestFlow<T>(flow: Flow<T>, state: GameListLiveData<T>) {
    @JvmField
    val model: FlowViewModel<T> = FlowViewModel(flow, state)

    @JvmField
    val result = RequestWrapper.Listeners(model.successEvents)

    fun launchIn(scope: CoroutineScope?, start: CoroutineStart): RequestFlow<T> {
        model.loadOn(scope, start)
        return this
    }
}

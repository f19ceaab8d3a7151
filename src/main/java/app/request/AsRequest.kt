package app.request

import app.error.GameListLiveData
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The request's flow as the view model that loads it (as FlowUtils.wrapFlowWithBuffer: a fresh
 * [GameListLiveData] holds the loaded value); the caller starts it (loadOn) and observes it.
 */
fun <T> Flow<T>.asRequest(): FlowViewModel<T> = FlowViewModel(this, GameListLiveData<T>())

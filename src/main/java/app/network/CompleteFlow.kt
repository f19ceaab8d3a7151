package app.network

import app.dialog.internal.DialogPresenter
import app.error.GameListLiveData
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The request's flow as the view model that loads it (as FlowUtils.wrapFlowWithBuffer: a fresh
 * [GameListLiveData] holds the loaded value) with the common failure handling already attached
 * ([DialogPresenter.completeFlow]). The caller starts the load (loadOn).
 */
fun <T> Flow<T>.completeFlow(): FlowViewModel<T> =
    FlowViewModel(this, GameListLiveData<T>()).also { DialogPresenter.completeFlow(it) }

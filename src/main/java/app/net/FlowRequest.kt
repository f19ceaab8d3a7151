package app.net

import app.error.GameListLiveData
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.flow.Flow
import request.RequestWrapper

/** A request for [flow] whose result is also kept in [state] (the caller's live data), as RequestWrapper.wrap builds one. */
@Suppress("FunctionName")
fun <T> FlowRequest(flow: Flow<T>, state: GameListLiveData<T>): RequestWrapper<T> =
    RequestWrapper(FlowViewModel(flow, state))

package flowcalls

import androidx.lifecycle.LifecycleOwner
import app.error.ErrorInfo
import app.error.GameListLiveData
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow

/** Makes an API call into a load ([FlowViewModel]) that [Call.launchIn] starts. */
object FlowCalls {
    @JvmStatic
    fun <T> of(flow: Flow<T>): Call<T> = Call(FlowViewModel(flow, GameListLiveData<T>()))

    /** One load: started in a scope, its results and failures handed to listeners kept while their owner lives. */
    class Call<T>(@JvmField val model: FlowViewModel<T>) {
        fun launchIn(scope: CoroutineScope?, start: CoroutineStart): Call<T> {
            model.loadOn(scope, start)
            return this
        }

        fun onSuccess(owner: LifecycleOwner?, listener: (T) -> Unit) {
            model.successEvents.observe(owner, listener)
        }

        fun onFailure(owner: LifecycleOwner?, listener: (ErrorInfo) -> Unit) {
            model.errorEvents.observe(owner, listener)
        }
    }
}

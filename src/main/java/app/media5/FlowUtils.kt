package app.media5

import android.content.Context
import app.error.GameListLiveData
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Wraps a request's flow in the view model that loads it ([FlowViewModel]: success, error and
 * state events), with a fresh [GameListLiveData] holding the loaded value. The caller starts the
 * load (loadOn / loadWith / ViewModelBase.startLoad).
 */
object FlowUtils {

    @JvmStatic
    fun <T> wrapFlowWithBuffer(flow: Flow<T>): FlowViewModel<T> = FlowViewModel(flow, GameListLiveData<T>())

    @JvmStatic
    fun <T> wrap(flow: Flow<T>): FlowViewModel<T> = wrapFlowWithBuffer(flow)

    /** The media5 helpers some callers reach through FlowUtils. */
    object AppUtils {
        @JvmStatic
        fun getAppContext(): Context = app.media5.AppUtils.getAppContext()

        @JvmStatic
        fun isFeatureSupported(featureName: String): Boolean = app.media5.AppUtils.isFeatureSupported(featureName)

        @JvmStatic
        fun <T> wrapFlowWithBuffer(flow: Flow<T>): FlowViewModel<T> = FlowUtils.wrapFlowWithBuffer(flow)
    }
}

/** [FlowUtils.wrapFlowWithBuffer] as an extension: `request.wrapFlowWithBuffer()`. */
fun <T> Flow<T>.wrapFlowWithBuffer(): FlowViewModel<T> = FlowUtils.wrapFlowWithBuffer(this)

/** [FlowUtils.wrapFlowWithBuffer] as a top-level call: `wrapFlowWithBuffer(request)`. */
@JvmName("wrapFlow")
fun <T> wrapFlowWithBuffer(flow: Flow<T>): FlowViewModel<T> = FlowUtils.wrapFlowWithBuffer(flow)

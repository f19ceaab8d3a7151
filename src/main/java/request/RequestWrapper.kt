package request

import androidx.lifecycle.LifecycleOwner
import app.dialog.internal.DialogPresenter
import app.lifecycle6.FlowViewModel
import app.lifecycle6.LifecycleDispatcher
import app.error.ErrorInfo
import app.error.GameListLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow

/**
 * A request's flow as one load (the tree's [FlowViewModel]): [launchIn] starts it in a scope and
 * [observe] hands each loaded value to a listener for as long as its owner lives.
 */
class RequestWrapper<T>(@JvmField val model: FlowViewModel<T>) {

    /** Loads the request in [scope] (the default scope when null), started as [start] says. */
    fun launchIn(scope: CoroutineScope?, start: CoroutineStart): RequestWrapper<T> {
        model.loadOn(scope, start)
        return this
    }

    /** [launchIn] under the name the room panels start their requests with. */
    fun launch(scope: CoroutineScope?, start: CoroutineStart): RequestWrapper<T> = launchIn(scope, start)

    /** [launchIn] under the names other screens start their requests with (the load begins here). */
    fun start(scope: CoroutineScope?, start: CoroutineStart): RequestWrapper<T> = launchIn(scope, start)

    fun execute(scope: CoroutineScope?, start: CoroutineStart = CoroutineStart.DEFAULT): RequestWrapper<T> = launchIn(scope, start)

    /** The scope and start mode [bindScope] keeps for [RequestRunner.execute] (null: the default scope). */
    @JvmField
    var boundScope: CoroutineScope? = null
    @JvmField
    var boundStart: CoroutineStart = CoroutineStart.DEFAULT

    /** Keeps the scope and start mode the load runs in once [RequestRunner.execute] starts it; starts nothing. */
    fun bindScope(scope: CoroutineScope?, start: CoroutineStart): RequestWrapper<T> {
        boundScope = scope
        boundStart = start
        return this
    }

    /**
     * The outcome handler a caller installs once (AnchorCardView installs its view model's
     * RequestStateHandler only when none is set). Nothing in the tree reads it yet.
     */
    @JvmField
    val callbackRef = java.util.concurrent.atomic.AtomicReference<Any?>(null)

    /** The load's success results, each handed to the listeners added here. */
    @JvmField
    val onSuccess = Listeners(model.successEvents)

    /** The load's failures (code and message). */
    @JvmField
    val onError = Listeners(model.errorEvents)

    /** [onSuccess] and [onError] under the names the fans-room task panel observes them by. */
    @JvmField
    val success = onSuccess

    @JvmField
    val error = onError

    /** [onError] under the name the pay result screen sets its failure handler by. */
    @JvmField
    val onFail = onError

    /** [onError] under the name the user card sets its failure handler by. */
    @JvmField
    val failure = onError

    /** The load's success results and errors as events, for screens that observe them directly. */
    val successEvents: LifecycleDispatcher<T>
        get() = model.successEvents
    val errorEvents: LifecycleDispatcher<ErrorInfo>
        get() = model.errorEvents

    /** The load's state changes (loading, success, error, cancel). */
    @JvmField
    val state: LifecycleDispatcher<GameListLiveData.LoadState> = model.stateEvents

    /** Passes each successful result to [listener] while [owner] is alive (always without owner). */
    fun observeResult(owner: LifecycleOwner?, listener: (T) -> Unit) {
        model.successEvents.observe(owner, listener)
    }

    /** Failures get the common handling: the message or the dialog its code calls for. */
    fun handleCommonError(): RequestWrapper<T> {
        DialogPresenter.completeFlow(model)
        return this
    }

    /** Listeners of one kind of the load's events, each kept while its owner lives (always without owner). */
    class Listeners<R>(private val events: LifecycleDispatcher<R>) {
        fun add(owner: LifecycleOwner?, listener: (R) -> Unit) = events.observe(owner, listener)

        fun subscribe(owner: LifecycleOwner?, listener: (R) -> Unit) = events.observe(owner, listener)

        fun register(owner: LifecycleOwner?, listener: (R) -> Unit) = events.observe(owner, listener)

        fun observe(owner: LifecycleOwner?, listener: (R) -> Unit) = events.observe(owner, listener)

        /** [observe] under the name the bag screen sets its handlers by. */
        fun set(owner: LifecycleOwner?, listener: (R) -> Unit) = events.observe(owner, listener)

        /** [observe] under the name the tip dialog binds its handlers by. */
        fun bind(owner: LifecycleOwner?, listener: (R) -> Unit) = events.observe(owner, listener)
    }

    /** Passes each successful result to [listener] while [owner] is alive (always without owner). */
    fun observe(owner: LifecycleOwner?, listener: (T?) -> Unit) {
        model.successEvents.observe(owner) { value: T -> listener(value) }
    }

    companion object {
        /** Wraps [flow] (a service call) in a load that nothing has started yet. */
        @JvmStatic
        fun <T> wrap(flow: Flow<T>): RequestWrapper<T> = RequestWrapper(FlowViewModel(flow, GameListLiveData<T>()))
    }
}

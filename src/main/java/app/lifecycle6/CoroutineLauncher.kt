package app.lifecycle6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/**
 * Starts collecting flows in a scope, as the code of this package calls it (kotlinx.coroutines'
 * launchIn): the flow's own operators do the work, the collection ends with the scope.
 */
object CoroutineLauncher {

    /** Collects [flow] in [scope] and returns the collecting job. */
    @JvmStatic
    fun <T> launch(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** Gives a started request the common failure handling ([app.dialog.internal.DialogPresenter.completeFlow]). */
    @JvmStatic
    fun register(model: ViewModelBase<*>) = app.dialog.internal.DialogPresenter.completeFlow(model)
}

package app.flow

import app.lifecycle6.FlowViewModel
import app.lifecycle6.ViewModelBase
import kotlinx.coroutines.CoroutineScope

/**
 * Starts loading a wrapped request in [scope] ([ViewModelBase.startLoad] as an extension, the form
 * the pay dialog calls inside its `apply` blocks). Returns the same view model.
 */
fun <T> FlowViewModel<T>.startLoad(scope: CoroutineScope): ViewModelBase<*> = ViewModelBase.startLoad(this, scope)

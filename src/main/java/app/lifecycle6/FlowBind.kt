package app.lifecycle6

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineStart

/**
 * Starts loading a wrapped request tied to [owner]'s lifecycle ([FlowViewModel.loadWith] with the
 * default start), the form the trader list calls. Returns the same view model.
 */
fun <T> FlowViewModel<T>.bind(owner: LifecycleOwner): FlowViewModel<*> = loadWith(owner, CoroutineStart.DEFAULT)

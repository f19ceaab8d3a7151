/*
 * Adapts a VisibilityCallback to a LiveData Observer; equals and hashCode go through the wrapped
 * callback, so two adapters around the same callback instance count as one observer.
 */
package app.live.room2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CoverObserver(val function: VisibilityCallback) : Observer<Boolean>, FunctionAdapter {
    override fun onChanged(value: Boolean) { function.invoke(value) }
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode() = function.hashCode()
}

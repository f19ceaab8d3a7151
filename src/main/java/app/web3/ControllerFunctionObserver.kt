/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each onChanged value to it.
 * Equality and the hash code come from the wrapped function, so two adapters around the same
 * function compare equal.
 */
package app.web3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ControllerFunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}

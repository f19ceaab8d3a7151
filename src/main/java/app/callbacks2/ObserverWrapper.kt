/*
 * Adapts a lambda to a lifecycle Observer whose equality and hash follow the wrapped function.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                // Two wrappers of the same lambda instance compare equal; a plain Observer that is
                // not a FunctionAdapter never does.
                result = function == other.getFunctionDelegate()
            }
        }

        return result
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

/*
 * Adapts a Kotlin function into a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two adapters that wrap the same function count as the same observer.
 */
package app.recommend

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(it: T) {
        function.invoke(it)
    }

    override fun equals(other: Any?): Boolean {
        var isEqual = false
        if (other is Observer<*> && other is FunctionAdapter) {
            isEqual = function == other.functionDelegate
        }
        return isEqual
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

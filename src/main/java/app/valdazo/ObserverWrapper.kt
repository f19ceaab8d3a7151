/*
 * Adapts a Kotlin function to a lifecycle Observer that forwards each change to it.
 */
package app.valdazo

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(obj: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two wrappers around the same function
        // are equal.
        return (obj is Observer<*> && obj is FunctionAdapter) && function == (obj as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

/*
 * Adapts a RoomInfoObserver to a LiveData Observer, forwarding each change to it and basing
 * equality and hashing on the wrapped function, so two wrappers around the same observer compare
 * equal.
 */
package app.live.room3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(
    private val function: RoomInfoObserver
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Equal only to another Observer that is also a FunctionAdapter whose delegate equals
            // this function; hashCode uses the same function, so equal wrappers hash alike.
            function == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

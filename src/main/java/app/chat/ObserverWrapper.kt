/*
 * Adapts a function over List<Any> into a LiveData Observer. equals and hashCode follow the
 * wrapped function, so two wrappers around the same function compare equal, which lets observer
 * lookups by equality find the matching registration.
 */
package app.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 将函数适配为 LiveData 观察者
internal class ObserverWrapper(
    private val function: (List<Any>) -> Unit
) : Observer<List<Any>>, FunctionAdapter {

    /**
     * Passes each emitted list to the function unchanged.
     */
    override fun onChanged(value: List<Any>) {
        val t = value
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        var equal = false
        // Any Observer that is also a FunctionAdapter can match, including other adapter types, as
        // long as its delegate equals this function; hashCode uses the same function to stay
        // consistent.
        if (other is Observer<*> && other is FunctionAdapter) {
            val otherFunction = other.functionDelegate
            equal = function == otherFunction
        }
        return equal
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

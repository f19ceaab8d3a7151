/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it; equality
 * and hash follow the wrapped function, so wrappers of one function compare equal.
 */
package com.prirerex.lite.vibe.app.internal.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun hashCode() = function.hashCode()
}

/*
 * Wraps a function as a LiveData observer whose equality and hash code come from that function, so
 * two wrappers around the same function count as one observer.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 创建一个可以安全对比的观察者
 */
fun <T> LiveDataObserverWrapper(function: Function1<T?, Unit?>): Observer<T?> {
    // FunctionAdapter exposes the wrapped function so that equals can compare it.
    return object : Observer<T?>, FunctionAdapter {
        override fun onChanged(value: T?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                function == other.functionDelegate
            } else false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}

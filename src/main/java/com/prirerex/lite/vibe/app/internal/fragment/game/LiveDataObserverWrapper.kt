/*
 * Adapts a plain lambda to a LiveData Observer. Equality and hash follow the wrapped function
 * through FunctionAdapter, so two wrappers around the same function compare equal, as
 * equality-based observer lookups need.
 */
package com.prirerex.lite.vibe.app.internal.fragment.game

import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper (
    private val onChanged: (Any?) -> Unit
) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        onChanged.invoke(value as Any?)
    }

    override fun getFunctionDelegate(): Function<*> = onChanged

    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> &&
                other is FunctionAdapter &&
                onChanged == other.functionDelegate
    }

    override fun hashCode(): Int = onChanged.hashCode()

}

/*
 * Wraps GiftListObserver as a LiveData Observer and forwards each value to it. Equality and hash
 * come from the wrapped listener, so two wrappers around the same listener compare equal.
 */
package app.live.room5

import androidx.lifecycle.Observer
import app.live.model2.GiftRoundReward
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val listener: GiftListObserver) : Observer<GiftRoundReward>, FunctionAdapter {
    override fun onChanged(value: GiftRoundReward) {
        listener.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return listener
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return listener == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}

/*
 * A callback that writes its fixed Boolean into the given holder each time it is invoked.
 */
package app.state7

import app.util6.ValueHolder

class SetBooleanAction(private val state: ValueHolder<Boolean?>, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}

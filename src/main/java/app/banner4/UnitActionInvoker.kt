/*
 * Calls the action with SingletonStateB.INSTANCE, as a no-argument function.
 */
package app.banner4

import app.live.model2.SingletonStateB

class UnitActionInvoker(val action:(Any) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action(SingletonStateB.INSTANCE)
    }
}

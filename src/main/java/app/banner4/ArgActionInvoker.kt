/*
 * Binds a fixed Outcome.Detailed argument to an action, callable without arguments.
 */
package app.banner4

import app.live.model2.Outcome

class ArgActionInvoker(val action:(arg:Outcome.Detailed) -> Unit, val argument: Outcome.Detailed
) : Function0<Unit> {
    override fun invoke() {
        action(argument)
    }
}

/*
 * Receives countdown seconds, stores each one in the shared controller's productId and shows it as
 * "Ns" in its title view.
 */
package app.live.gift2

import app.chat.message.ContextHolder
import kotlinx.coroutines.launch

class CountdownSecondsCallback(
    private val state: GameWinShareController,
) : (Int) -> Unit {
    override fun invoke(sec: Int) {
        state.productId = sec
        state.titleView?.text = "${sec}s"
        // Only the zero tick runs DelayedDismissCoroutine, in a scope tied to the controller's
        // lifecycle owner.
        if (sec == 0) {
            ContextHolder.scopeOf(state.lifecycleOwner).launch {
                (DelayedDismissCoroutine(state, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }
}

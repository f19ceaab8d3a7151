package app.engine

import com.prirerex.lib.game.model.bridge.CallBackEntity

/**
 * Callback forwarder.
 *
 * Implements (CallBackEntity) -> Unit and forwards the result to an
 * optional target callback; the target is never set, so nothing is forwarded.
 */
class CallbackForwarder : (CallBackEntity?) -> Unit {

    /**
     * Declared as a val initialised to null, so no code path can assign a target.
     */
    private val callback: ((CallBackEntity?) -> Unit)? = null

    override fun invoke(p1: CallBackEntity?) {
        callback?.invoke(p1)
    }
}

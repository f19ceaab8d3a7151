package app.dispatch2

import app.live.gift2.TouchGestureHandler

/**
 * A delayed action on [target], picked by [opcode]. Opcode 8 is the gesture handler's
 * double-tap cooldown: posted 1 s after a double tap, it allows double taps again. The other
 * opcodes its callers pass (the upload presenter's stop, the profile view model's hide task)
 * are not known here and do nothing.
 */
class ActionRunner(val target: Any, val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            8 -> (target as TouchGestureHandler).allowDoubleTap = true
        }
    }
}

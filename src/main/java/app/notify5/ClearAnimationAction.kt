/*
 * Turns off the adapter's animation flag and rebinds every item so they redraw without it.
 */
package app.notify5

import app.adapter.SignInIndexAdapter

class ClearAnimationAction(private val adapter: SignInIndexAdapter) : Function0<Unit> {
    override fun invoke() {
        adapter.isAnimating = false
        adapter.notifyDataSetChanged()
    }
}

/*
 * Turns a RoomState callback into a no-argument click that always sends SubmitState.
 */
package app.submit

import app.live.model2.RoomState
import app.live.model2.SubmitState

class ClickInvoker(private val onClick: (RoomState) -> Unit) : () -> Unit
{
    override fun invoke() {
        onClick(SubmitState) }
}

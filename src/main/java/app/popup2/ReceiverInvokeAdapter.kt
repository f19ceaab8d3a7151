/*
 * Adapts EventBinder to a plain (UiEvent2) -> Unit callback by forwarding each event to handle.
 */
package app.popup2

import app.binding.EventBinder
import app.state4.UiEvent2

class ReceiverInvokeAdapter(
    private val receiver: EventBinder
) : (UiEvent2) -> Unit {
    override fun invoke(event: UiEvent2) {
        receiver.handle(event)
    }
}

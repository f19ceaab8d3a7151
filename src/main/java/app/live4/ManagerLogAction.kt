/*
 * Ignores its argument and posts a ValueBox built from 4168 and a decoded string to AppEventBus.
 */
package app.live4

import StringDecoder.StringDecoder
import app.event2.EventBus as AppEventBus
import app.live.ctrl.ValueBox

private object ManagerLogAction : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        AppEventBus.post(ValueBox(4168, StringDecoder.decode("manager")))
    }
}

/*
 * Ignores its argument and posts a ValueBox with code 4168 and a fixed string on the app event
 * bus.
 */
package app.live4

import StringDecoder.StringDecoder
import app.event2.EventBus as AppEventBus
import app.live.ctrl.ValueBox

object UserEventPoster :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
       AppEventBus.post(
            ValueBox(
                4168,
                StringDecoder.decode("usre"))
       )
    }

}

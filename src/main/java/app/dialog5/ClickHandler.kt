/*
 * Posts event code 4164 with the value true on the event bus whenever the click reaches it.
 */
package app.dialog5

import android.view.View
import app.event2.EventBus
import app.live.ctrl.ValueBox

object ClickHandler : ((View?) -> Unit) {
    override fun invoke(view: View?) {
        EventBus.post(ValueBox(4164, true))
    }
}

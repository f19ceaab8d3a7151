/*
 * Handles a thrown error by resetting the owner's panel layout, then posting the tips event on the
 * event bus under code 4198.
 */
package app.live.gift2

import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.live2.LiveGiftTips
import app.dialog.internal.ViewUtils

class ErrorHandler(val owner: NewUserTaskPanel, val roomInfoEvent: LiveGiftTips) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ViewUtils.reset(owner.panelLayout)
        EventBus.post(ValueBox(4198, roomInfoEvent))
    }
}

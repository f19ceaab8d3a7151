package app.game.web

import app.chat.message.ContextHolder
import app.model.data.StartQualityDialogEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A member moved unchanged out of [SuperWinActivity]: the event-bus subscriber
 * for StartQualityDialogEvent, which nothing in the tree posts, calling ContextHolder.showQualityDialog, which
 * no class declares. This file stays out of the build.
 */
object SuperWinActivityInternals {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startQualityDialogEvent(event: StartQualityDialogEvent) {
        ContextHolder.showQualityDialog(this)
    }
}

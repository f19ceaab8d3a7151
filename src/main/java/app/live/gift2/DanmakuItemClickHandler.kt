/*
 * Handles a tap on a danmaku item by opening a web dialog built from the room name and the
 * bullet's message. It then sends an analytics event carrying that message, whether or not the
 * dialog was shown.
 */
package app.live.gift2

import app.analytics4.EventChain as EventParams
import app.analytics4.EventBuilder
import StringDecoder.StringDecoder
import app.service.ServiceLocator
import app.game.model.BulletChat
import live.audit.LiveRoomActions
import log.api.Analytics
import com.prirerex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView

class DanmakuItemClickHandler(private val panel: GameDanmakuPanel, private val bullet: BulletChat) : (WinGameDanmakuView.DanmakuItem) -> Unit {
    override fun invoke(item: WinGameDanmakuView.DanmakuItem) {
        val fm = panel.host!!.supportFragmentManager
        val tag = StringDecoder.decode("GibmolHinataeroWsWgoyeD")
        // The dialog is skipped after state is saved, because showing it then would throw. It is
        // also skipped if a fragment with this tag already exists, so repeated taps don't stack
        // dialogs.
        if (!fm.isStateSaved && fm.findFragmentByTag(tag) == null) {
            ServiceLocator.get(LiveRoomActions::class.java)
                .createWebDialog(panel.roomViewModel!!.getRoomName(), bullet.message)
                .show(fm, tag)
        }
        val event = EventBuilder(StringDecoder.decode("rmdmo_nukaoa"))
        EventParams.fill(
            "ccikl",
            event,
            StringDecoder.decode("tyep"),
            "di_dnkaaum",
            bullet.message
        )
        Analytics.send(event, false, 3)
    }

}

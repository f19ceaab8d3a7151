/*
 * Replays a combo gift's magic animation on the view and lowers the view's remaining count for
 * this tag each time; it writes a debug log only when auto-play is on.
 */
package app.banner4

import app.core4.Logger
import app.prefs3.AppPrefs
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.live.view.SuperLuckyGiftMagicAnimView

class ComboMagicAnimTask(val view:SuperLuckyGiftMagicAnimView, val tag:Int, val gift:StreamerGift, val fromY:IntArray?
) : Function0<Unit> {

    override fun invoke() {
        (view.indexCounts[tag] ?: 1).let {
            val newCount = it - 1
            if (AppPrefs.isAutoPlay()) {
                Logger.d(
                    StringDecoder.StringDecoder.decode("SkgiuaeyAeMutpccVnfiimLriGw"),
                    StringDecoder.StringDecoder.decode("tMormebe=civas dIcro") + gift.comboId + StringDecoder.StringDecoder.decode(" mu=n") + it
                )
            }
            if (newCount > 0) {
                view.indexCounts[tag] = newCount
                view.startMagicAnim(tag, fromY, gift, false)
            }
        }
    }
}

package effect

import app.dialog.internal.ViewUtils
import app.gift3.DecorationSet
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.live.view.SuperLuckyWinAnimView

/**
 * Starts the super lucky win effect on the streamer's effect view, which the layout stopped and
 * hid when the gift arrived. Kind 1 is the big win (the layout posts it only for a big win); any
 * other kind plays the normal win effect. The gift's decoration set comes along with the view.
 */
class SuperLuckyEffectTask(
    private val kind: Int,
    private val view: AnimEffectView,
    private val resource: DecorationSet?
) : Runnable {
    override fun run() {
        ViewUtils.show(view)
        SuperLuckyWinAnimView.playEffect(view, kind == 1)
    }
}

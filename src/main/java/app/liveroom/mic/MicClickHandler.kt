/*
 * Routes a click on a mic seat view to the presenter's mic request for that seat's user.
 */
package app.liveroom.mic

import android.view.View
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo

// ── xPT/MicClickHandler.kt ──────────────────────────────────────────

/**
 * 麦位点击处理
 */
class MicClickHandler(
    val presenter: LiveMicPresenter,
    val micUser: LiveMicUserInfo
) : (View) -> Unit {

    override fun invoke(v: View) {
        // The clicked View is ignored, and the request is always made with false as its second
        // argument.
        presenter.requestMic(micUser, false)
    }
}

/*
 * Hides a MicGameWonTipsView that is currently playing and tears down its container's animation,
 * logging the passed integer; a view that is not playing is left untouched.
 */
package app.live.invite

import android.view.View
import com.prirerex.lite.vibe.app.live.view.MicGameWonTipsView
import app.core4.Logger
import app.call5.LogHelper as ValueFormatter2
import StringDecoder.StringDecoder

/**
 * 正在播放时隐藏提示视图并取消其动画。
 */
object MicGameWonTipsHider : (Int, MicGameWonTipsView) -> Unit {

    override fun invoke(first: Int, tipsView: MicGameWonTipsView) {
        if (tipsView.isPlaying()) {
            val tag = StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt")
            ValueFormatter2.logInfo("cmikAA nm=tn osynrliteapoeai", StringBuilder(), first, Logger, tag)
            tipsView.visibility = View.GONE
            val container = tipsView.container
            // The listener is detached before cancel so the cancel does not fire an end callback,
            // and the animation is then cleared from the container.
            container.animation?.setAnimationListener(null)
            container.animation?.cancel()
            container.animation = null
        }
    }
}

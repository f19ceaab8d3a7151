/*
 * Click handler that shows or hides the music panel's loadingPanel together with its title text,
 * and swaps the close button image to match.
 */
package app.live.room3

import android.view.View
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R

class MiniPlayerToggle(val panel: LiveMusicPanel) : (View) -> Unit {
    override fun invoke(v: View) {

        val miniPlayer = panel.loadingPanel
        // A null loadingPanel counts as hidden, so the else branch runs and only the title and
        // button change.
        if (miniPlayer != null && ViewAndNetUtil.isVisible(miniPlayer)) {
            panel.closeButton?.setImageResource(R.mipmap.lnb)
            panel.titleText?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
            miniPlayer.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
        } else {
            panel.closeButton?.setImageResource(R.mipmap.lnj)
            panel.titleText?.let { ViewAndNetUtil.setVisibleOrGone(it, true) }
            miniPlayer?.let { ViewAndNetUtil.setVisibleOrGone(it, true) }
        }

    }
}

package app.gift.anim2

import android.view.View
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView

/**
 * The gift preview's download listener: the dialog's loading indicator and its text (the views
 * the dialog looks up beside the animation) show while the animation downloads.
 */
class AnimViewCallback(private val dialog: GiftAnimDialog) : AnimEffectView.DownloadListener {

    override fun onStart() = showLoading(true)

    override fun onFinished(success: Boolean) = showLoading(false)

    private fun showLoading(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        dialog.rootView?.findViewById<View>(R.id.oob)?.visibility = visibility
        dialog.rootView?.findViewById<View>(R.id.hw0)?.visibility = visibility
    }
}

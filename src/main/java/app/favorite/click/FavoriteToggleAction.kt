package app.favorite.click

import StringDecoder.StringDecoder
import android.view.View
import app.call.message.GuideType
import app.core4.ToastHelper
import app.media5.Analytics
import app.state5.StateRecord
import com.prirerex.lite.vibe.app.R
import com.netease.nim.base.common.util.NetworkUtil

class FavoriteToggleAction(
    private val item: StateRecord,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Offline clicks only show a message and leave the enabled state unchanged.
        if (!NetworkUtil.isNetAvailable(Analytics.context)) {
            ToastHelper.show(R.string.qxy)
        } else {
            val enabled = item.enabled
            val timestamp = item.timestamp
            // The local flag flips first, then the timestamp string is cancelled or tracked as the
            // key.
            if (enabled) {
                item.enabled = false
                GuideType.cancel(timestamp.toString())
            } else {
                item.enabled = true
                GuideType.track(
                    timestamp.toString(),
                    StringDecoder.decode("vieatbb_"),
                )
            }
        }
    }
}

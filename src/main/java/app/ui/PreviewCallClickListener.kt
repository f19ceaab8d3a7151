/*
 * Handles the call button on the media preview screen. It logs an analytics event for the media
 * item on view, starts a call to the anchor through callAnchorWithTier, and logs a second event
 * for previews opened from a moment. The button is disabled for 600 ms against double taps.
 */
package app.ui

import app.call.preview.PreviewActivity
import android.view.View
import StringDecoder.StringDecoder
import app.dispatch2.ImageCaptureUtils as ListJoiner
import app.analytics4.EventBuilder
import app.call.callAnchorWithTier
import log.api.Analytics
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

class PreviewCallClickListener(
    val view: View,
    val host: PreviewActivity,
    val source: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        // getOrNull skips the event when currentIndex is outside mediaList, but the call below
        // still starts.
        host.mediaList.getOrNull(host.currentIndex)?.let { mediaItem ->
            val event = EventBuilder(StringDecoder.decode("u_rruwlebepo_ivsr_mpea")).apply {
                putParam(
                    StringDecoder.decode("tiudrtea_g"),
                    source
                )

                // The key for the media type comes from ListJoiner.putParam, which also receives
                // this builder, so it is computed while the event is being built.
                putParam(
                    ListJoiner.putParam("call_bt", this, StringDecoder.decode("uicatnreo_s"), "apyeb_mltu"),
                    mediaItem.mediaType
                )
            }
            Analytics.dispatchEvent(event, false, 3)
        }

        // callRebateAlert is true only when user info has loaded and callRebateMinute is positive;
        // a value of 0 or missing info gives false.
        val info = host.viewModel.userInfoLiveData.value
        host.callAnchorWithTier(
            source,
            EventScene.InfoVideo,
            isPing = host.isFromChat, svgaUrl = null,
            enterRoomSource = null, callRebateAlert = info != null && info.callRebateMinute > 0
        )
        // The extra event is sent only for the exact source string "from_moment".
        if (host.source == "from_moment") {
            val action = StringDecoder.decode("call")
            val momentEvent = EventBuilder(StringDecoder.decode("ml_m_efc_rwolftnolneues"))
            momentEvent.putParam(StringDecoder.decode("et_netcnoavi"), action)
            Analytics.dispatchEvent(momentEvent, false, 3)
        }

        // Re-enables the button on every path, including when no media item was found.
        view.postDelayed(PreviewResetClickableRunnable(view), 600L)
    }
}

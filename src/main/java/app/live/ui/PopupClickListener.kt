/*
 * Builds and shows the reward dialog's promotion popup on tap and reports the tap through an
 * analytics request. The popup is kept in RewardDialog.popupDialog, and its close button gets a
 * DeltaMessage listener holding the same RewardDialog.
 */
package app.live.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core4.DialogFactory
import app.message2.AnalyticsTracker.RequestSender
import app.ui12.ActivityHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

/**
 * Opens the popup dialog of the reward dialog; the clicked view is re-enabled after 600 ms.
 */
class PopupClickListener(
    private val view: ImageView,
    private val dialog: RewardDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false
        // Nothing is built when the context is already destroyed, though the 600 ms re-enable
        // below still runs.
        if (!ActivityHelper.isDestroyed(dialog.getContext())) {
            val inflater = LayoutInflaterProvider.from(dialog.requireContext())
            val promotionView = inflater.inflate(R.layout.m98, null as ViewGroup?)
            dialog.popupDialog =
                DialogFactory.showCenterDialog(
                    dialog.requireContext(),
                    promotionView,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    0.0f,
                    492
                )
            val close = promotionView.findViewById<View>(R.id.dua)
            close.setOnClickListener(DeltaMessage(close, dialog))
            val popup = dialog.popupDialog
            // Showing is skipped while the activity is finishing, which leaves the created popup
            // stored but unshown.
            if (!ActivityHelper.isFinishing(dialog.getContext()) && popup != null) {
                popup.show()
            }
            val tag = StringDecoder.StringDecoder.decode("cluei_klrc")
            // The location label follows the same daily-versus-other choice as the game entry
            // listener.
            val location = StringDecoder.StringDecoder.decode(if (dialog.currentTag == "daily")
                "dacake_ygpa" else "wkpke_cegaea")
            val roomType = dialog.getRoomParams()?.getRoomType()?.toString() ?: "-1"
            val modeType = (dialog.getRoomParams()?.getModeType()
                ?: RoomModeType.MODE_NONE).toString()
            // Unlike the game entry event, the result slot here is null and the last argument is
            // 0x14.
            RequestSender.sendSextupleWithOptions(tag, location, null, roomType, null, modeType, 0x14)
        }
        view.postDelayed(PopupClickReenabler(view), 600)
    }

    private class PopupClickReenabler(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}

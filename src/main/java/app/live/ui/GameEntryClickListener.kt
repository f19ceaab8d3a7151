/*
 * Handles a tap on the game entry inside RewardDialog by dismissing the dialog and sending an
 * analytics event with a decoded success or failure label. For a valid game it also posts a
 * ValueBox carrying code 0x1040 and the GameInfo on the EventBus. The image is made unclickable at
 * the start of the tap and GameClickReenabler restores it 600 ms later, so repeat taps within that
 * window are ignored.
 */
package app.live.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.dispatch3.CameraErrorLogger
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.message2.AnalyticsTracker.RequestSender
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

class GameEntryClickListener(
    private val view: ImageView,
    private val dialog: RewardDialog,
    private val game: GameInfo?
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false
        // dismissAllowingStateLoss does not throw if the host state has already been saved.
        dialog.dismissAllowingStateLoss()
        // A null game or an empty gameId counts as unavailable: a toast is shown and no event is
        // posted.
        if (game == null || TextUtils.isEmpty(game.gameId)) {
            ToastHelper.show(AppResources.getString(R.string.qzh))
            val tag = CameraErrorLogger.logKey("g  ufelo emaamdonig i nIsrl", Logger, "aVk", "calyi_klpc")
            // The location label is picked by whether the dialog's current tag is daily; the room
            // type falls back to -1 and the mode to MODE_NONE when no room params exist.
            val pos = if (dialog.currentTag == "daily") StringDecoder.StringDecoder.decode("dacake_ygpa") else StringDecoder.StringDecoder.decode("wkpke_cegaea")
            RequestSender.sendSextupleWithOptions(
                tag,
                pos,
                null,
                dialog.getRoomParams()?.getRoomType()?.toString() ?: "-1",
                StringDecoder.StringDecoder.decode("fe  anmnag mel sfiolagidiu:rol I"),
                (dialog.getRoomParams()?.getModeType() ?: RoomModeType.MODE_NONE).toString(),
                4
            )
        } else {
            RequestSender.sendSextupleWithOptions(
                StringDecoder.StringDecoder.decode("calyi_klpc"),
                if (dialog.currentTag == "daily") StringDecoder.StringDecoder.decode("dacake_ygpa") else StringDecoder.StringDecoder.decode("wkpke_cegaea"),
                null,
                dialog.getRoomParams()?.getRoomType()?.toString() ?: "-1",
                StringDecoder.StringDecoder.decode("success"),
                (dialog.getRoomParams()?.getModeType() ?: RoomModeType.MODE_NONE).toString(),
                4
            )
            EventBus.post(ValueBox(0x1040, game))
        }
        // Runs in both branches, so the button always becomes clickable again after 600 ms.
        view.postDelayed(GameClickReenabler(view), 600)
    }

    private class GameClickReenabler(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}

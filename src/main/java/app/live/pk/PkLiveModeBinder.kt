/*
 * Shows or hides the second PK layout and the guest panel as the room switches between solo and PK
 * live modes, remembering whether the guest panel was visible so solo mode can restore it. Both
 * room-info updates and state changes feed `applyLiveMode`. `bindView` must run before either,
 * because the views are lateinit.
 */
package app.live.pk

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.core4.Logger
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import app.live.base.RoomPresenter
import app.dialog.internal.ViewUtils
import app.banner3.MessageViewModel

class PkLiveModeBinder(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner) {

    private lateinit var pkLayoutA: View
    private lateinit var pkLayoutB: View
    /**
     * Room id from the previous room-info update. It stays null until the first update, so that
     * first update can never count as a room change.
     */
    private var lastAnchorId: String? = null
    private var guestVisible: Boolean = false
    private lateinit var guestPanel: View

    override fun onBind() {

        ViewModelProvider(host).get(MessageViewModel::class.java)
    }

    override fun bindView(view: View) {
        pkLayoutA = view.findViewById(R.id.dcx)
        pkLayoutB = view.findViewById(R.id.owy)
        guestPanel = view.findViewById(R.id.oww)
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        Logger.log(
            StringDecoder2.decode("RCnoaooomCMrhrlegteedlno"),
            StringDecoder2.decode("ofddIeeooognnRRnooah MmomC=") + roomInfo.liveModelType
                    + StringDecoder2.decode(" rodIo=m") + roomInfo.roomId
        )

        val pkLive = roomInfo.isPkLive
        // Example: a stored id of "100" and a new id of "200" gives true, so the mode is reapplied
        // even when the room is not PK live. A null or blank stored id gives false.
        val roomChanged = !lastAnchorId.isNullOrBlank() && lastAnchorId != roomInfo.roomId
        if (pkLive || roomChanged) {
            applyLiveMode(roomInfo.liveModelType)
        }
        // This is stored after the comparison so that the next update is compared against this
        // room.
        lastAnchorId = roomInfo.roomId
    }

    override fun onStateChanged(state: PkRoomState) {

        applyLiveMode(state.getRoomMode())
    }

    private fun applyLiveMode(roomMode: LiveMode) {
        Logger.log(
            StringDecoder2.decode("RCnoaooomCMrhrlegteedlno"),
            StringDecoder2.decode("soioRt ewhMmcdo" )+ roomMode
        )
        when (roomMode) {
            LiveMode.SOLO_LIVE -> {
                ViewUtils.show(pkLayoutB)
                // `guestVisible` is only written in the PK branch, so the guest panel comes back
                // only if it was showing when PK mode began.
                if (guestVisible) {
                    ViewUtils.show(guestPanel)
                }
            }
            LiveMode.PK_LIVE -> {
                // The check skips the capture once layout B is already hidden. Otherwise a
                // repeated PK_LIVE call would read the hidden panel's `isShown` as false and
                // overwrite the remembered value.
                if (pkLayoutB.visibility == View.VISIBLE) {
                    guestVisible = guestPanel.isShown
                }
                ViewUtils.hide(pkLayoutB)
                ViewUtils.hide(guestPanel)
            }
            else -> {
            }
        }
    }

    override fun onRelease() {
    }

}

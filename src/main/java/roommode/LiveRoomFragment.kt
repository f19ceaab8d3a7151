/*
 * Shows or hides a PK layout in a live room by adding or removing a LiveRoomLiteFragment in the
 * R.id.oqg container, and toggles a placeholder view with a cover image. Mode changes come from
 * room info updates, PK state changes and two EventBus handlers that run on the main thread. Most
 * of these go through updateRoomMode, but the failure handler removes the fragment itself.
 * roomDialog is shared state that records whether the fragment is attached, and lastRoomId records
 * the previous room. The casts assume lifecycleOwner is a FragmentActivity and host is a
 * LiveRoomActivity.
 */
package roommode

import app.home.live.room.ui.LiveRoomActivity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.live.gift2.RechargeClickListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import app.event2.BindEventBus
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.ui12.FragmentUtil
import app.liveroom.model.NotificationCmdFailure
import app.liveroom.model.NotificationCmdSuccess
import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.asFlow
import app.image5.ImageLoader
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import org.greenrobot.eventbus.ThreadMode
import app.pk.cmd.PkResultCmd
import app.live.room5.LiveRoomLiteFragment
import app.live.base.RoomPresenter
import app.chat.message.ContextHolder
import app.core4.ErrorLogger
import app.core4.setDebouncedClick as setClickListener
import app.banner3.LiveRoomViewModel
import app.dialog.internal.ViewUtils.show as resetContainer

@BindEventBus
class LiveRoomFragment(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Non-null only while this class has a LiveRoomLiteFragment added, so PK mode never adds it
     * twice and solo mode only removes what exists.
     */
    private var roomDialog: LiveRoomLiteFragment? = null
    /**
     * Stays null until the first onRoomInfoUpdated, so the first non-PK info never causes a mode
     * switch.
     */
    private var lastRoomId: String? = null
    private var coverImage: ImageView? = null
    private var backgroundImage: ImageView? = null
    private var placeholderView: View? = null
    private val viewModel: LiveRoomViewModel get() = roomViewModel

    override fun onRelease() {

    }

    override fun onBind(){
        ViewModelProvider(host)[LiveRoomViewModel::class.java]
    }

    override fun bindView(view: View){
        placeholderView = view.findViewById(R.id.owu)
        coverImage = view.findViewById(R.id.o7e)
        backgroundImage = view.findViewById(R.id.o3y)
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        ContextHolder.scopeOf(lifecycleOwner).launch {
            // The placeholder is shown only while not started and the count is zero
            combine(
                viewModel.rankCount.asFlow(),
                viewModel.roomSwitch.isStarted
            ) { pkCount, isStarted ->
                ErrorLogger.d(TAG, "eaaiRb eneLllve${isStarted},pTmy oreo $pkCount")
                // For example, isStarted false with pkCount 0 gives true and shows the
                // placeholder, while pkCount 3 gives false and hides it.
                !isStarted && pkCount == 0
            }.distinctUntilChanged()
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { show ->
                ErrorLogger.d(TAG, "s hwsaokM${show}")
                if (show) {
                    placeholderView?.visibility = View.VISIBLE
                    coverImage?.let { cover ->
                        val vagueUrl = viewModel.roomInfo.value?.vaguePic ?: ""
                        if (vagueUrl.isNotEmpty()) {
                            ImageLoader.load(host, cover, vagueUrl, R.mipmap.sm7)
                        }
                    }
                    // The click listener is set again each time the placeholder becomes visible.
                    backgroundImage?.setClickListener(RechargeClickListener(this@LiveRoomFragment))
                } else {
                    placeholderView?.visibility = View.GONE
                }
            }
        }
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        ErrorLogger.log(TAG, "ofddIeeooognnRRnooah MmomC=${info.liveModelType} onoro=e  Mmwdo${viewModel.pkRoomState.value?.getRoomMode()} rodIo=m${lastRoomId} o=.oonodIrIormmf${info.roomId}")
        // For example, non-PK info for room "b" after room "a" switches the mode, but the same
        // room or a first update does nothing; PK info always switches.
        if (!info.isPkLive) {
            if (!lastRoomId.isNullOrBlank() && lastRoomId != info.roomId){
                updateRoomMode(info.liveModelType)
            }
        }else{
            updateRoomMode(info.liveModelType)
        }
        // Recorded after the check so the comparison above uses the previous room.
        lastRoomId = info.roomId
    }

    private fun updateRoomMode(roomMode: LiveMode) {
        ErrorLogger.log(TAG, "soioRt ewhMmcdo$roomMode")
        // Only SOLO_LIVE and PK_LIVE change the layout; any other mode leaves the current fragment
        // in place.
        when (roomMode) {
            LiveMode.SOLO_LIVE -> {
                if (roomDialog != null) {
                    // The cast throws if lifecycleOwner is not a FragmentActivity.
                    FragmentUtil.removeFragment((lifecycleOwner as FragmentActivity).supportFragmentManager, roomDialog)
                    roomDialog = null
                }
            }
            LiveMode.PK_LIVE -> {
                if (roomDialog == null) {
                    val params = roomParams
                    val fragment = LiveRoomLiteFragment()
                    val bundle = Bundle()
                    // With no roomParams the fragment gets an empty bundle without the "raomadot_"
                    // key.
                    if (params != null) {
                        bundle.putParcelable("raomadot_", params)
                    }
                    fragment.arguments = bundle
                    roomDialog = fragment
                    (host as LiveRoomActivity).rootView.findViewById<View>(R.id.oqg)?.let { resetContainer(it) }
                    FragmentUtil.addFragment((lifecycleOwner as FragmentActivity).supportFragmentManager,
                        R.id.oqg,
                        roomDialog
                    )
                }
            }
            else -> {}
        }
    }

    override fun onStateChanged(aa: PkRoomState) {
        // Delegates so PK state changes follow the same add/remove rules as room info.
        updateRoomMode(aa.getRoomMode())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(i: NotificationCmdFailure) {
        when (i.code) {
            // Only this code is handled; other failure codes are ignored.
            69637 -> {
                ErrorLogger.log(TAG, "E_DREMPNNEV_OOT_K")
                // Falls back to solo live when the result is 2 or 3 during a PK
                (i.data as? PkResultCmd)?.let { cmd ->
                    if (cmd.getResult().let { it == 2 || it == 3 }) {
                        // Checks the current state first, so a repeat event while already solo
                        // changes nothing.
                        val pkLive = viewModel.pkRoomState.value?.isPkLive() == true
                        if (pkLive) {
                            viewModel.pkRoomState.value = PkRoomState(LiveMode.SOLO_LIVE, null, null, null)
                            if (roomDialog != null) {
                                val dialog = roomDialog
                                // Removes the fragment directly here instead of going through
                                // updateRoomMode.
                                FragmentUtil.removeFragment((lifecycleOwner as FragmentActivity).supportFragmentManager, dialog)
                                roomDialog = null
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(i: NotificationCmdSuccess) {
        when (i.code) {
            // Any code other than 8198 is ignored.
            8198 -> {
                ErrorLogger.log(TAG, "E_U SEoTTO  PEHtIrSROANShnRMLV__EssROTLAiO=cciVkP_hw_${live}")
                // live is inherited; when it is false the PK state stays as it is.
                if (live) {
                    viewModel.pkRoomState.value = PkRoomState(LiveMode.SOLO_LIVE, null, null, null)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SonwMohotCcrmrledteoRloi"
    }

}

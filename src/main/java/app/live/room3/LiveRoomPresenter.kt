/*
 * Presenter for a live room that reads an encoder setting into isLiveActive in onBind, launches
 * ApplySettingsJob on each resume, and on release sends two analytics events when that flag is
 * set. Because isLiveActive starts false, onRelease only reports if onBind ran first.
 */
package app.live.room3

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.calltask.SessionManager
import androidx.lifecycle.lifecycleScope
import app.calltask.CallStats as AppUtils
import org.greenrobot.eventbus.Subscribe
import app.live.base.RoomPresenter
import app.message2.AnalyticsTracker
import beauty.FaceBeautyEvent
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import encoder.EncoderConfigs
import app.event2.BindEventBus as RegisterEventBus
import app.core4.Logger
import org.greenrobot.eventbus.ThreadMode
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder
import tracking.Event2

/**
 * The constructor passes bit 0x10 of flags to the base class as a boolean: flags 0x12 gives true,
 * 0x0F gives false.
 */
@RegisterEventBus
class LiveRoomPresenter(
    header: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    @JvmField var roomType: String?,
    flags: Int
) : RoomPresenter(header, lifecycleOwner, (flags and 0x10) != 0) {

    /**
     * Set only by onBind, from EncoderConfigs.
     */
    @JvmField
    var isLiveActive = false

    /**
     * Defaults to true; setting it false makes onRelease skip both the session log and the
     * analytics events.
     */
    @JvmField
    var enabled = true

    override fun onBind() {
        isLiveActive =
            if (roomType == "in_lives" || roomType == "before_live" || roomType == "video_party"){
                EncoderConfigs.isBeautyEnabled()
            }else
                EncoderConfigs.isHardwareAccelerated()

        Logger.d(StringDecoder.decode("det-tlBoeluqnycaaoreCFr"), StringBuilder().apply {
            append(StringDecoder.decode("ialBbe=ycsaneatuFEe"))
            append(isLiveActive)
            append(StringDecoder.decode("\uff0crmf=o"))
            append(roomType)
        }.toString())
    }

    override fun bindView(header: View) {
    }

    override fun onPaused() {
    }

    override fun onResumed() {
        // The job runs in the owner's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed, and a new one starts on every resume.
        CoroutineLauncher.launch(lifecycleOwner.lifecycleScope, block = ApplySettingsJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onRelease() {
        Logger.d(StringDecoder.decode("det-tlBoeluqnycaaoreCFr"), StringBuilder().apply {
            append(StringDecoder.decode("oye= eeaeesnDRosaenrlbtl_"))
            append(enabled)
        }.toString())
        if (enabled) {
            // true while a call or private room still has an active session
            val isCountZero = if (roomType == "call" && (AppUtils.callCount > 0 || SessionManager.instance.isAudioCall.get())) {
                true
            }else{
                roomType == "private_room" && AppUtils.callCount>0
            }
            Logger.d(StringDecoder.decode("det-tlBoeluqnycaaoreCFr"), StringBuilder().apply {
                append(StringDecoder.decode("dslq,Lllraeoe=iCsTeaevi-"))
                append(isCountZero)
            }.toString())

            if (isLiveActive ) {
                Logger.d(StringDecoder.decode("det-tlBoeluqnycaaoreCFr"), StringDecoder.decode("stgusSeieaeytvatBn"))
                // A null roomType is replaced by a decoded string so the payload argument is never
                // null.
                AnalyticsTracker.RequestSender.sendWithSourceAndPayload(StringDecoder.decode("fuebayect_a"), Event2.CONTINUE_LIVING, roomType ?: StringDecoder.decode(""))
                AnalyticsTracker.RequestSender.sendWithSourceAndPayload(StringDecoder.decode("make_up"),Event2.CONTINUE_X,roomType ?: StringDecoder.decode(""))
            }
        }
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(event: FaceBeautyEvent) {
        throw NullPointerException()
    }
}

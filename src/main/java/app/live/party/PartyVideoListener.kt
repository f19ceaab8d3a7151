/*
 * Reacts to main-thread event-bus events that carry a tagged value, but only to tag 94208 whose
 * value is a ViewOptions. While SessionManager reports any active session, it logs and ignores
 * these events. A "remote_video" view only gets render setup. A "camera_preview" view also turns
 * local video capture and publishing on or off from its visible flag. RtcManager.canRetry is
 * shared process state that gates the one-time camera switch.
 */
package app.live.party

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.calltask.SessionManager
import app.core4.Logger
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus
import app.live.base.RoomPresenter
import app.live.rtc.RtcController.VideoRenderHelper
import app.live.rtc.RtcManager
import app.live.rtc.ViewOptions
import app.model7.TaggedValueA
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PartyVideoListener(
    hostView: View, 
    owner: LifecycleOwner, 
    registerEventBus: Boolean
) : RoomPresenter(hostView, owner, registerEventBus) {

    override fun bindView(view: View) {
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyVideoEvent(e: TaggedValueA) {
        if (e.tag == 94208) {
            // An active session takes priority, so rendering and camera state are left untouched.
            if (SessionManager.getInstance().isAnyActive) {
                Logger.info(TAG, StringDecoder2.decode("aeiotap ocag,i arnllorn"))
                return
            }

            val view = e.value
            // Values of any other type, or ViewOptions with another tag, fall through with no
            // effect.
            if (view is ViewOptions) {
                val type = view.tag
                if (type == "remote_video") {
                    VideoRenderHelper.setupVideo(view, 0, null, 6)
                } else if (type == "camera_preview") {
                    val isOpen = view.visible

                    // The camera is switched only once, the first time the preview is turned on
                    if (isOpen) {
                        // Once canRetry is true, later previews skip the switch for as long as the
                        // flag stays set.
                        if (!RtcManager.canRetry) {
                            RtcManager.canRetry = true
                            RtcManager.switchCamera()
                        }
                    }

                    VideoRenderHelper.setupVideo(view, 0, null, 6)

                    // These two calls are kept opposite: visible=true enables capture and unmutes
                    // the stream, visible=false disables capture and mutes it.
                    RtcManager.enableLocalVideo(isOpen)
                    RtcManager.muteLocalVideoStream(!isOpen)
                }
            }
        }
    }

    companion object {
        val TAG = PartyVideoListener::class.simpleName ?: StringDecoder2.decode("")
    }
}

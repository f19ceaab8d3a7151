/*
 * Toggles the room's mute state from an icon. A click posts a request carrying the opposite of the
 * icon's selected state and disables the icon for 600ms. The icon changes only when the
 * mute-status event arrives. For changes made by the user, that event also reports the time
 * elapsed since the click.
 */
package app.live.invite

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import app.event2.EventBus
import app.event2.Subscribe as EventSubscriber
import app.live.model2.BoolStringPair
import org.greenrobot.eventbus.ThreadMode
import app.model7.TaggedValueB
import app.live.base.RoomPresenter
import app.live.listeners.SessionTracker
import StringDecoder.StringDecoder

/**
 * 静音按钮控制器
 */
@EventSubscriber
class MicMuteButton(
    rootView: View,
    owner: LifecycleOwner
) : RoomPresenter(rootView, owner) {

    override fun bindView(rootView: View) {
        muteIcon = rootView.findViewById(R.id.o7i)
        // Clicks are blocked until the delayed re-enable runs, so rapid taps post only one
        // request.
        muteIcon.setOnClickListener {
            // 防止快速点击
            it.isClickable = false
            // Read by the status handler to measure the time from click to confirmed state.
            lastClickTime = System.currentTimeMillis()
            // The icon is not flipped here; its selected state waits for the confirming event.
            EventBus.post(TaggedValueB(77827, BoolStringPair(!muteIcon.isSelected, StringDecoder.decode("mnssm__ufrdetofle_uo"))))
            it.postDelayed({
                it.isClickable = true
            }, 600) // 600ms防抖
        }
    }

    var lastClickTime = 0L
    lateinit var muteIcon: ImageView

    override fun onRelease() {
    }

    override fun onRoomInfoUpdated(data: LiveRoomInfo) {
        // 无需处理房间信息更新
    }

    /**
     * 音麦房事件处理 - 静音状态更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        when (event.first) {
            77838 -> {
                val data = event.second as? BoolStringPair ?: return
                muteIcon.isSelected = data.flag
                // Only changes tagged as self-initiated are reported; the report label depends on
                // whether the result is muted.
                if (data.from == "mute_sound_from_self") {
                    val muteOrVolume = if (data.flag) StringDecoder.decode("muet") else StringDecoder.decode("ru_emeomtve")
                    // Elapsed milliseconds between the latest click and this confirmation.
                    val recoveryTime = System.currentTimeMillis() - lastClickTime
                    SessionTracker.reportRecovery(recoveryTime, muteOrVolume, StringDecoder.decode("success"))
                }
            }
        }
    }

}

/*
 * Shows a task tip when a UserTask event arrives on the main thread, and hides it on its own after
 * eight seconds. The delayed hide runs through one handler message with what 100, which each new
 * tip restarts, the close button cancels and release clears. Tapping the tip itself asks the
 * GiftDisplay service to show a banner for the current room.
 */
package app.live.game

import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger
import app.dialog.internal.ViewUtils
import org.greenrobot.eventbus.Subscribe
import app.live.base.RoomPresenter
import app.live.model2.UserTask
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import StringDecoder.StringDecoder as StringDecoder2
import app.event2.BindEventBus
import gift.ui.GiftDisplay
import app.ui7.WeakHandler
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class GameTipsHolder(
    itemView: View,
    hostRef: LifecycleOwner
) : RoomPresenter(itemView, hostRef, true) {
    /**
     * Both views stay null until bindView runs, so the handler and event code touch them only
     * through null-tolerant calls.
     */
    private var tipText: TextView? = null
    private var container: ConstraintLayout? = null

    // Hides the tip container once the delayed message 100 arrives
    private val mHandler: WeakHandler<GameTipsHolder> = WeakHandler<GameTipsHolder>(
        { msg ->
            if (msg.what == 100) {
                ViewUtils.hide(container)
            }
        }, this)

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {}

    override fun onRelease() {
        // Drops any pending hide message so it cannot fire after release.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun bindView(root: View) {
        container = root.findViewById(R.id.ove)
        tipText = root.findViewById(R.id.o0b)
        val ivClose = root.findViewById<ImageView>(R.id.o0d)
        ClickUtils.setDebouncedClick(ivClose) { v: View? ->
            mHandler.removeMessages(100)
            ViewUtils.hide(container)
        }
        ClickUtils.setDebouncedClick(container) { v: View? ->
            ServiceLocator.get(GiftDisplay::class.java)
                .showBanner(
                    host,
                    roomViewModel.getRoleLabel(),
                    roomViewModel.getRoomName(),
                )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayGameTaskTips(taskMessage: UserTask) {
        Logger.d(
            StringDecoder2.decode("RyktomseGprenaimTPoalrsaCltroTo"),
            StringDecoder2.decode("ompGia aanTkslTePsy") + taskMessage
        )
        ViewUtils.show(container)
        tipText?.let { tipText ->
            tipText.text = AppResources.getFormattedString(
                R.string.jl6,
                taskMessage.taskName ?: StringDecoder2.decode("")
            )
        }

        // Removing the earlier message restarts the countdown. A second tip at 5 s moves hiding
        // from 8 s to 13 s.
        mHandler.removeMessages(100)
        val message = Message()
        message.what = 100
        // The delay is in milliseconds.
        mHandler.sendMessageDelayed(message, 8000)
    }
}

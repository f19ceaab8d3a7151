/*
 * Drives the floating game animation view in a live room. bindView assigns floatView and wires its
 * go-click. Room updates carrying a liveId unhide the view and advance it with showNext. Event
 * 4121 hides the view and cancels its animation. Session-key events are logged and, unless the
 * feature check matches, posted to the view as a DispatchTask. Every handler touches floatView, so
 * bindView must run before any update or event arrives.
 */
package app.live.game

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.chat.model.SessionKeyHolder
import app.core4.CodeMatcher as FeatureSwitch
import app.core4.Logger as LogModule
import app.util8.ComposeUtils
import app.live.ctrl.ValueBox
import app.live.base.RoomPresenter
import app.util3.AppUtils
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.LiveGameFloatAnimView
import StringDecoder.StringDecoder
import org.greenrobot.eventbus.ThreadMode

@app.event2.Subscribe
class LiveGameFloatPresenter(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Assigned only in bindView. If it is accessed earlier, the lateinit access throws.
     */
    lateinit var floatView: LiveGameFloatAnimView

    override fun onRelease() {
    }

    override fun onRoomInfoUpdated(room: LiveRoomInfo) {
        // A room without a liveId leaves the view exactly as it was.
        room.liveId?.let {
            floatView.apply {
                mLiveId = it
                if (list.isNotEmpty()) {
                    LogModule.d(
                        StringDecoder.decode("RommaoeG"), StringDecoder.decode("ro =rle I veem hwmuot disi") + mLiveId
                    )
                }
                // This clears a hide set earlier by event 4121, so showNext can resume the
                // animation.
                isHide = false
                showNext()
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(data: ValueBox) {
        when (data.code) {
            4121 -> {
                floatView.apply {
                    if (list.isNotEmpty()) {
                        LogModule.d(StringDecoder.decode("RommaoeG"), StringDecoder.decode("smitwIrlp  e  dhtv=oo io") + mLiveId)
                    }
                    isHide = true
                    // Cancelling the animatorSet stops any animation that is in progress. isHide
                    // stays true until the next room update that carries a liveId.
                    animatorSet.cancel()
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(data: SessionKeyHolder) {
        LogModule.d(
            StringDecoder.decode("RommaoeG"), StringDecoder.decode("r iedi edecuv") + data.key.userInfo?.uid
        )
        // When this check matches, the event is only logged and no task is dispatched.
        if (FeatureSwitch.matches(48, 44)) {
            LogModule.d(StringDecoder.decode("RommaoeG"), StringDecoder.decode("cae vhtloae nndnnet"))
            return
        }
        // Posting queues the task on the view's message queue, so it runs after this handler
        // returns rather than inline.
        floatView.post(DispatchTask(0, this, data.key))
    }

    override fun bindView(view: View) {
        floatView = view as LiveGameFloatAnimView
        // A go-click copies the clicked liveId into the room title, notifies AppUtils with the
        // info, and broadcasts event 4117 with no payload.
        floatView.setOnGoClickListener { liveId, infoInfo ->
            roomViewModel.titleText.value = liveId
            AppUtils.notifyActivityClosed(host, infoInfo, false)
            ComposeUtils.postEvent(4117, null)
        }
    }
}

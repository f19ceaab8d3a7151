/*
 * Plays queued gift messages and lucky-gift commands one at a time as floating banners, placed 85
 * dp below the container's top. showNextInQueue polls pendingQueue only while animating is false,
 * then sets animating. It posts a DispatchRunnable to the lucky view for lucky-gift commands and
 * runs gift items in a coroutine in the owner's lifecycle scope. When the lucky view's animation
 * ends, hideAction hides the container, clears animating and starts the next item unless stopped
 * is set. Event code 4121 sets stopped and cancels running work, and a room info update clears
 * stopped and resumes the queue.
 */
package app.banner4

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import app.animation.HorizontalSlideAnimatorFactory
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus as EventBusTarget
import app.dispatch6.DispatchRunnable
import app.lifecycle.LifecycleScopes
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.model2.GiftMessageItem
import app.live.notice.LuckyGiftCmd
import app.core4.Logger
import app.prefs3.TimingSettings
import app.util.ViewUtil
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.GiftFloatAnimView
import com.prirerex.lite.vibe.app.live.view.LuckyGiftFloatAnimView
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

@EventBusTarget
class GiftFloatManager(val giftFloatContainer: FrameLayout, lifecycleOwner: LifecycleOwner) : RoomPresenter(giftFloatContainer,lifecycleOwner) {

    /**
     * Receives the gift item of a tapped plain gift banner. While this is null, taps do nothing.
     */
    var giftClickCallback: ((GiftMessageItem) -> Unit)? = null
    var animJob: Job? = null
    /**
     * Stays true from the moment an item is polled until hideAction runs, which keeps a second
     * item from starting over the current one.
     */
    var animating = false
    var stopped = false
    @JvmField
    val timing = TimingSettings()
    @JvmField
    val widthProvider = HorizontalSlideAnimatorFactory { _: View ->
        giftFloatContainer.context.resources.displayMetrics.widthPixels.toFloat()
    }
    val hideAction: () -> Unit = {
        giftFloatContainer.visibility = View.GONE
        animating = false
        if (!stopped) {
            showNextInQueue()
        }
    }
    @JvmField
    val giftFloatView = GiftFloatAnimView(giftFloatContainer.context, null).also { view ->
        Logger.d(
            StringDecoder.StringDecoder.decode("RttoilaoolnonmlFAoreCmr"),
            StringDecoder.StringDecoder.decode("ciArtmetaatifwVolneG iFe")
        )
        // Both views start hidden and stay in the container; only their visibility changes between
        // items.
        view.visibility = View.GONE
        giftFloatContainer.addView(view,createLayoutParams())
        view.setOnGiftFloatAnimClick {
            giftClickCallback?.invoke(it)
        }
    }

    @JvmField
    val luckyGiftView = LuckyGiftFloatAnimView(giftFloatContainer.context, null, 0).also { v ->
        Logger.d(
            StringDecoder.StringDecoder.decode("RttoilaoolnonmlFAoreCmr"),
            StringDecoder.StringDecoder.decode("cuFmtinafVLaelro iGcweeyAtkit")
        )
        v.setEnterAnimTimeMillis(timing.getDelay())
        v.setStopTimeMillis(timing.getOffset())
        v.setExitTimeMillis(timing.getLimit())
        // Chains to the next queued item first, then hides this view itself.
        v.setOnAnimEnd {
            hideAction()
            v.visibility = View.GONE
        }
        v.visibility = View.GONE
        giftFloatContainer.addView(v,createLayoutParams())
        v.setOnGoClickListener { _, _ -> }
    }

    /**
     * Holds items of any type. Only LuckyGiftCmd and GiftMessageItem are played; anything else is
     * logged and dropped.
     */
    val pendingQueue = LinkedList<Any>()


    fun createLayoutParams(): FrameLayout.LayoutParams {
        // Builds a new params object on each call, so the two views never share one.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = ViewUtil.dpToPxInt(85)
        layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        return layoutParams
    }

    override fun bindView(view: View) {

    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        luckyGiftView.layoutParams = createLayoutParams()
        giftFloatView.layoutParams = createLayoutParams()
        // In this class, clearing stopped here is the only way to resume after event 4121.
        stopped = false
        showNextInQueue()
    }

    /**
     * Whether the current user hosts this room (its params' anchor is the user): the lucky gift float
     * then never leads away to the gift's room.
     */
    fun isFromSelf(): Boolean = roomParams?.isOwnRoom() == true

    fun showNextInQueue() {
        Logger.d(StringDecoder.StringDecoder.decode("RttoilaoolnonmlFAoreCmr"), StringDecoder.StringDecoder.decode("ctx eNkhec") + animating)
        if (!animating && !pendingQueue.isEmpty()) {
            giftFloatContainer.visibility = View.VISIBLE
            val msg = pendingQueue.poll() ?: return
            Logger.d(StringDecoder.StringDecoder.decode("RttoilaoolnonmlFAoreCmr"), StringDecoder.StringDecoder.decode("pya l") + msg)
            animating = true
            when (msg) {
                is LuckyGiftCmd -> luckyGiftView.post(DispatchRunnable(3, msg, this))
                is GiftMessageItem -> {
                    val job = LifecycleScopes.scopeOf(lifecycleOwner).launch {
                        (GiftFloatAnimCoroutine(msg, this@GiftFloatManager, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                    // invokeOnCompletion fires on a normal end, a failure or a cancel, so the
                    // handler also runs after animJob is cancelled.
                    job.invokeOnCompletion(FloatAnimEndHandler(this))
                    animJob = job
                }
                else -> {
                    val log = StringDecoder.StringDecoder.decode("Fg tbta:i aoornuamlFadeD   ") + msg + StringDecoder.StringDecoder.decode(" pteousptonr d")
                    Logger.e(StringDecoder.StringDecoder.decode("RttoilaoolnonmlFAoreCmr"), log)
                    // Clearing the flag before recursing lets the next item start. Each
                    // unsupported item adds one level of recursion.
                    animating = false
                    showNextInQueue()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // event 4121 stops the queue and cancels the running animations
        if (event.code == 4121 && !stopped) {
            // Set before cancelling, so that if hideAction runs as a result, it does not start the
            // next item.
            stopped = true
            animJob?.cancel()
            luckyGiftView.animator.cancel()
        }
    }
}

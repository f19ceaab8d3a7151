/*
 * Drives the private call view. On binding, it takes the activity-scoped view model and observes
 * two relays, ignoring events for any other room call id. The first relay starts a countdown job
 * and keeps its handle. The second sets callState to 1, posts a ViewOptions event and clears the
 * countdown. A collector on the view model's events starts the chronometer, onDetached posts
 * ViewOptions again with the final state, and a PaySuccessCmd cancels the countdown and removes
 * the boost view.
 */
package app.callroom

import StringDecoder.StringDecoder
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.event2.EventBus as AppEventBus
import app.event2.BindEventBus as BusSubscriber
import app.model7.StringPair as CallEvent
import app.chat.message.ContextHolder
import app.core4.Logger
import app.dialog.internal.ViewUtils
import app.events7.CacheIndex
import app.live.rtc.ViewOptions
import app.banner3.PrivateRoomViewModel as PrivateCallViewModel
import app.ui14.ViewController
import app.dispatch2.AppUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BusSubscriber
class PrivateCallFragment(contentView: View, owner: LifecycleOwner, savedStateOnly: Boolean) : ViewController(contentView, owner, savedStateOnly) {

    /**
     * This is 0 until the lifecycle relay matches the call, then 1. onDetached skips its post only
     * when the value is -1.
     */
    @JvmField
    var callState: Int = 0
    lateinit var viewModel: PrivateCallViewModel
    @JvmField
    var chronometer: Chronometer? = null
    @JvmField
    var hintImage: ImageView? = null
    /**
     * Holds the latest countdown. paySuccess does its cleanup only when this is non-null.
     */
    @JvmField
    var countdownJob: Job? = null
    /**
     * This is the id of a TextView inside R.id.oya. While it is 0, paySuccess skips the removal.
     */
    @JvmField
    var boostViewId: Int = 0

    override fun onViewBound(contentView: View) {
        // Getting the view model from the activity shares one instance with other controllers in
        // the same activity.
        viewModel = ViewModelProvider(activity).get(PrivateCallViewModel::class.java)
        hintImage = contentView.findViewById<ImageView>(R.id.o_4)
        chronometer = contentView.findViewById<Chronometer>(R.id.deg)
        // On a match, the new job is stored so that paySuccess can cancel it later.
        CacheIndex.eventRelay.observe(ContextHolder.lifecycleScope(owner)) { evt, _ ->
            if (evt.room_call_id == viewModel.callInfo?.roomCallId) {
                countdownJob = ContextHolder.lifecycleScope(owner).launch {
                    (CountdownTextJob(this@PrivateCallFragment, evt, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                Logger.log(TAG, StringDecoder.decode("chcI  daligonmlcmRigaognor:") + evt.room_call_id)
            }
        }
        // A match sets callState to 1 before posting, so onDetached later reports state 1.
        CacheIndex.lifecycleEvents.observe(owner.lifecycle.coroutineScope) { evt, _ ->
            if (evt.roomCallId == viewModel.callInfo?.roomCallId) {
                callState = 1
                AppEventBus.post(ViewOptions(StringDecoder.decode("pefeftyac_l"), 0, null, true, 1, 6))
                Logger.log(TAG, StringDecoder.decode("ngcIo dhl noitlumRocaoneo :") + evt.roomCallId)
                ContextHolder.lifecycleScope(owner).launch {
                    (ClearCountdownJob(this@PrivateCallFragment, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
        // viewModel is assigned above before any collector or observer lambda reads the lateinit
        // property.
        owner.lifecycle.coroutineScope.launch {
            viewModel.events.collect(TimerStartCollector())
        }
    }

    override fun onDetached() {
        val state = callState
        // The post reuses the same key with the flag false and the current state, for example 1
        // after the lifecycle relay matched and 0 otherwise.
        if (state != -1) {
            AppEventBus.post(ViewOptions(StringDecoder.decode("pefeftyac_l"), 0, null, false, state, 6))
        }
        chronometer?.stop()
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so changing views here is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccessCmd) {
        ViewUtils.hide(hintImage)
        val job = countdownJob
        // The boost view is removed only while a countdown job exists. Failures are logged, not
        // rethrown.
        if (job != null) {
            job.cancel(null)
            if (boostViewId != 0) {
                try {
                    val layout = activity.findViewById<FrameLayout>(R.id.oya)
                    val boostEffect = layout.findViewById<TextView>(boostViewId)
                    if (boostEffect != null) {
                        ViewUtils.hide(boostEffect)
                        layout.removeView(boostEffect)
                    }
                } catch (e0: Exception) {
                    Logger.e(TAG, StringDecoder.decode("pe escuc yass:") + e0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("xh-s") + PrivateCallFragment::class.java.simpleName
    }

    // Starts the call timer once the begin event arrives.
    inner class TimerStartCollector : FlowCollector<CallEvent> {
        override suspend fun emit(value: CallEvent) {
            // Both conditions are required, so a begin event for a user who is not the interviewee
            // leaves the chronometer hidden.
            if (value.first == "event_begin" && AppUtils.isCurrentUserInterviewee()) {
                ViewUtils.show(chronometer)
                chronometer?.start()
            }
        }
    }
}

/*
 * Runs the private room call screen around a PrivateRoomViewModel taken from the activity. When
 * the view is bound, it may schedule finishRunnable from the call's status timeout. It then hands
 * call events to PrivateRoomStatusHandler and starts CallStateJob on the owner's lifecycle scope.
 * reportEndReason and onCallError both end the call through onCallEnded, which records two strings
 * and finishes the activity. On detach, those strings, the view model's timestamps and the
 * foreground state are dispatched as one JSON payload. Pending runnables are then removed and
 * CallDispatch's defaults are cleared.
 */
package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.banner3.PrivateRoomViewModel
import app.call5.CallTask
import app.chat.message.ContextHolder
import app.core4.ActivityTracker
import app.core4.Logger
import app.events7.CacheIndex
import app.live.util.dispatch.CallDispatch
import StringDecoder.StringDecoder
import json.buildJson
import app.ui14.ViewController
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import kotlinx.coroutines.launch

class PrivateRoomCallPresenter(
    private val params: BaseRoomParams,
    view: View,
    lifecycleOwner: LifecycleOwner
) : ViewController(view, lifecycleOwner, false) {

    /**
     * Set in onViewBound. onCallEnded and onDetached read it, so neither may run before
     * onViewBound.
     */
    lateinit var callViewModel: PrivateRoomViewModel

    /**
     * onCallEnded overwrites this with its first argument, which is the end reason when the call
     * comes from reportEndReason or onCallError. The value is sent with the detach dispatch.
     */
    private var callerId: String = StringDecoder.decode("unknown")
    private var timeoutPending: Boolean = false
    private var calleeName: String = StringDecoder.decode("")
    /**
     * onDetached removes both tasks from handler, so neither runs after detach.
     */
    @JvmField val timeoutRunnable = CallTask(this, 5)
    @JvmField val finishRunnable = CallTask(this, 3)

    /** Set when the user asked to hang up (CallEventCollector), so the next state change can settle the call. */
    @JvmField var hangupRequested = false

    companion object {
        @JvmField
        val logTag = StringDecoder.decode("xh-s") + PrivateRoomCallPresenter::class.java.simpleName

        /**
         * Ends the call with reason stored as callerId and a decoded default stored as calleeName.
         */
        fun reportEndReason(presenter: PrivateRoomCallPresenter, reason: String) {
            presenter.onCallEnded(reason, StringDecoder.decode(""))
        }
    }

    override fun onViewBound(view: View) {
        callViewModel = ViewModelProvider(activity).get(PrivateRoomViewModel::class.java)

        val info = callViewModel.callInfo
        val callInfo = info
        val statusInfo = callInfo?.statusIno
        statusInfo?.let {
            val statusTimeoutSec = it.statusTimeoutSec
            // A zero timeout schedules nothing. A timeout of 30 schedules finishRunnable after
            // 30000 ms, and the Long multiplier keeps large values from overflowing Int.
            if (statusTimeoutSec != 0) {
                CallDispatch.dispatchCall(StringDecoder.decode("tciuonn_toiemtug"))
                handler.postDelayed(finishRunnable, statusTimeoutSec * 1000L)
                Logger.log(logTag, StringDecoder.decode("cemetlmailuho TkoodIrcC") + callInfo?.roomCallId + "," + statusTimeoutSec)
            }
        }


        // Call events go to PrivateRoomStatusHandler, which can end the call through
        // reportEndReason.
        CacheIndex.callEvents.observe(ContextHolder.callInfo(owner), PrivateRoomStatusHandler(this))
        owner.lifecycle.coroutineScope.launch(block = CallStateJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onDetached() {
        CallDispatch.dispatchCall(StringDecoder.decode("pcrlanl_eaevi_td"), callerId, buildJson {
            addProperty(StringDecoder.decode("atc_ortnf"), ActivityTracker.inForeground)
            addProperty(StringDecoder.decode("beit_gsn"), callViewModel.initTime)
            addProperty(StringDecoder.decode("viet_dso"), callViewModel.lastEventTime)
            addProperty(StringDecoder.decode("auit_dso"), callViewModel.lastPollTime)
            addProperty(StringDecoder.decode("c_ell_dgsnam"), calleeName)
            // Integer division truncates, so a difference of 12,500 is reported as 12.
            addProperty(StringDecoder.decode("call_ts"), (System.currentTimeMillis() - callViewModel.initTime) / 1000)
        })

        // Pending tasks are removed so that neither fires on a detached presenter.
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(finishRunnable)
        timeoutPending = false

        // Resets the shared defaults on CallDispatch before later dispatches.
        CallDispatch.defaultTag = StringDecoder.decode("")
        CallDispatch.defaultTarget = StringDecoder.decode("")
    }

    /**
     * The call's RTC engine failed (CallEventCollector, after it reported the hangup): the error is
     * logged and the call ends under [reason].
     */
    fun onCallError(reason: String, detail: String?) {
        Logger.log(logTag, reason + "," + detail)
        // A null detail is replaced by a decoded default before it becomes calleeName.
        onCallEnded(reason, detail ?: StringDecoder.decode(""))
    }

    /**
     * Stores both values for the detach report, then finishes the activity. A second call
     * overwrites the first pair.
     */
    fun onCallEnded(callerId: String, calleeName: String) {
        this.callerId = callerId
        this.calleeName = calleeName

        Logger.log(logTag, StringDecoder.decode("ld: caeanoo erlsn") + callerId + StringDecoder.decode(",cldIa:l") + callViewModel.callInfo?.roomCallId)
        activity.finish()
    }
}

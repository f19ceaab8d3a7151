package app.call2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core4.Logger
import app.report.OperatorAction
import app.settings4.CallAction
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import kotlinx.coroutines.Job

/**
 * State of the fake video call screen (VideoCallFragment2), kept by its activity: the call it shows
 * (copied from the screen's CallState), the ring countdown ([countdown] seconds, run by
 * app.call.viewmodel.CountdownTask), the video prefetch, and the call's end. [callActionData] true
 * closes the screen with the "call ended" toast; [dismissListener] closes it without one.
 */
class VideoCallViewModel : ViewModel() {

    var callerId: String? = null
    var roomId: String? = null
    var recording: Boolean = false
    var ringing: Boolean = false
    var extraInfo: CallExtraInfo? = null
    var deviceId: String? = null

    /** When the ring started (ms). */
    var startTime: Long = 0L

    /** When the video started playing (ms); 0 until then. */
    var playStartTime: Long = 0L

    /** Seconds left before an unanswered call times out. */
    var countdown: Int = 0
    var countdownJob: Job? = null

    /** True once the call has ended (each end is handled once). */
    var ended: Boolean = false

    /** How the call ended; null while it runs. */
    var endAction: CallAction? = null

    val handler: Handler = Handler(Looper.getMainLooper())

    /** Ends the call as not answered in time (also run when the screen leaves the foreground). */
    val callTimeoutTask: Runnable = Runnable { endCall(CallAction.IncomingTimeout, null) }

    /** Closes the screen (the screen's ExitActivityAction). */
    var dismissListener: (() -> Unit)? = null

    /** The action to run after the call, once it has ended (true when there is one). */
    val afterCallAction: MutableLiveData<Boolean> = MutableLiveData()

    /** True when the call ended and the screen should close with the "call ended" toast. */
    val callActionData: MutableLiveData<Boolean> = MutableLiveData()

    /** The user hung up. */
    fun onHangup() {
        endCall(CallAction.HangUp, null)
        dismissListener?.invoke()
    }

    /**
     * The user answered: the ring stops and so does the countdown; [status] is the call's status
     * as the screen holds it.
     */
    fun onCallConnected(status: Int?, activity: Activity?) {
        Logger.i(TAG, listOf(status, activity?.isFinishing))
        ringing = false
        countdownJob?.cancel(null)
        countdownJob = null
        handler.removeCallbacks(callTimeoutTask)
        AVChatSoundPlayer.instance().stop()
    }

    /** The video's first frame is shown. */
    fun onPlayStarted() {
        playStartTime = System.currentTimeMillis()
    }

    /**
     * Ends the call once with [action] ([reason]: a message to log, if any): the countdown stops,
     * the after-call action is offered, and a call that timed out or was hung up by the other side
     * closes the screen with the toast.
     */
    fun endCall(action: CallAction, reason: String?) {
        if (ended) return
        ended = true
        endAction = action
        Logger.i(TAG, listOf(action, reason))
        countdownJob?.cancel(null)
        countdownJob = null
        handler.removeCallbacks(callTimeoutTask)
        AVChatSoundPlayer.instance().stop()
        afterCallAction.value = true
        if (action != CallAction.HangUp) {
            callActionData.value = true
        }
    }

    /** Seconds the video has played (0 when it never started). */
    fun playedSeconds(): Int =
        if (playStartTime == 0L) 0 else ((System.currentTimeMillis() - playStartTime) / 1000).toInt()

    /** Drops the timers and the listener when the screen goes away. */
    fun release() {
        countdownJob?.cancel(null)
        countdownJob = null
        handler.removeCallbacksAndMessages(null)
        dismissListener = null
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    companion object {
        private val TAG: String = VideoCallViewModel::class.java.simpleName

        /** Records what an operator did with the video of [callerId]'s fake call. */
        @JvmStatic
        fun reportOperator(callerId: String, action: OperatorAction) {
            Logger.i(TAG, listOf(action, callerId))
        }
    }
}

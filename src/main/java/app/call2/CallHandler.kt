/*
 * Drives one call's lifecycle from callbacks defined by FollowHolder, and keeps the call's
 * identity (channel, peer account, direction) with its progress flags. Callback methods feed
 * LiveData, the ringer and analytics. Hang-up, error and timeout paths all end in endCall, which
 * sends one call-status message, reports that status through CallStats and then runs onFinished.
 * The connected, hungUp and ended flags are shared across these callbacks: onConnected must run
 * before endCall for a call to be closed as a normal hang-up.
 */
package app.call2

import StringDecoder.StringDecoder as StringDecoder2
import log.api.Analytics
import app.analytics4.EventBuilder
import app.call2.CallTimeoutRunnable as avs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui14.LiveDataHolder
import app.settings4.CallAction
import app.settings4.CallScene as CallSettings
import app.settings4.CallType
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import android.content.Context
import app.text.LogChain as LogHelper
import kotlinx.coroutines.launch
import app.call.message2.CallMessageSender
import app.call.message2.MessageHelper
import app.prefs3.AppPrefs as SoundPrefs
import app.calltask.CallStats
import app.core4.Logger
import app.core4.ToastHelper

open class CallHandler : LiveDataHolder<Any>(), FollowHolder {
    var callType: Int = 0
    var stateCode: Int = 0
    var channelId: String = StringDecoder2.decode("")
    /**
     * True when this side placed the call; it picks the status endCall reports for an unconnected
     * call and is sent as 1 or 0 in the message.
     */
    var outgoing: Boolean = false
    var accountId: String = StringDecoder2.decode("")
    var extraInfo: CallExtraInfo? = null

    val connectedData = MutableLiveData<Boolean>()
    val stateData = MutableLiveData<Int>()

    var connected: Boolean = false
    /**
     * Set only in onConnected, alongside connected; endCall reads it to tell an answered call from
     * one that never connected.
     */
    var hungUp: Boolean = false
    /**
     * Set by the first endCall so later calls to it return at once.
     */
    var ended: Boolean = false

    var remark: String = StringDecoder2.decode("")
    /**
     * Runs as the last step of endCall, after the stats report.
     */
    var onFinished: (() -> Unit)? = null

    val timeoutHelper = avs(this, 8)

    final override fun callSettings(): CallSettings? {
        return null
    }

    final override fun onSwitchCamera(useFront: Boolean) {

    }

    final override fun onConnectionChanged(success: Boolean) {
        // Uses postValue, so the callback may arrive off the main thread.
        connectedData.postValue(success)
    }

    override fun onCallError(userAccount: Int, context: Context) {
        val event = EventBuilder(StringDecoder2.decode("saecrlvs__rlnreaew"))
        event.putParam(StringDecoder2.decode("tiudrtea_g"), channelId)
        Analytics.track(event, false, 3)

        // An incoming call, or one that was already connected, is simply ended as a hang-up; only
        // an outgoing call that never connected goes on to startAddRoom.
        if (!outgoing || connected) {
            Logger.log("Dz", StringDecoder2.decode("nrias spfphnec s yioo"))
            endCall(CallAction.HangUp, null)
            return
        }

        // startAddRoom runs in viewModelScope, so it is cancelled along with this holder's scope.
        viewModelScope.launch {
            startAddRoom(context, this@CallHandler, userAccount)
        }
    }

    final override fun onCallStarted(handsfree: Boolean) {
        // The connecting ringer is played only when the call did not start hands-free, and it
        // follows the user's mute and haptic settings.
        if (!handsfree) {
            AVChatSoundPlayer.instance().play(
                AVChatSoundPlayer.RingerTypeEnum.CONNECTING,
                SoundPrefs.isMuteEnabled(),
                SoundPrefs.isHapticEnabled()
            )
        }
    }

    final override fun onInitialized() {
    }

    final override fun onConnected() {
        // Marks the call as answered so that a later endCall sends the hang-up status rather than
        // a reject or cancel status.
        hungUp = true
        connected = true
        AVChatSoundPlayer.instance().stop()
    }

    final override fun onHangUp() {
        val event = EventBuilder(StringDecoder2.decode("saucplvn__rlareheg"))
        event.putParam(StringDecoder2.decode("tiudrtea_g"), channelId)
        Analytics.track(event, false, 3)
        endCall(CallAction.HangUp, null)
    }

    // Runs only once; sends the matching call message, reports the result and notifies onFinished
    fun endCall(unloadAction: CallAction, value: Int?) {
        if (ended)
            return
        ended = true

        Logger.log("Dz", StringDecoder2.decode("faas n4iec s lrn holi") + unloadAction)

        AVChatSoundPlayer.instance().stop()

        // The status chosen here is both the message sent and the value reported. For example,
        // HangUp after onConnected gives the hang-up status; HangUp on an unanswered outgoing call
        // gives the reject status; on an unanswered incoming call it gives the cancel status.
        val status = when (unloadAction) {
            CallAction.AccountLogout, CallAction.OppositeHangup, CallAction.HangUp -> {
                if (hungUp) {
                    ToastHelper.show(if (unloadAction == CallAction.OppositeHangup) R.string.lyv else R.string.lyr)
                    // Only the answered-call case passes a callback, so the hang-up notice is sent
                    // after this message's send ends.
                    sendCallMessage(StringDecoder2.decode("hnuapg")) {
                        Logger.d("Dz", StringDecoder2.decode("usa bmkctpllca gdae"))
                        MessageHelper.sendHangUpNotice(channelId, callType, accountId)
                    }
                    StringDecoder2.decode("hnuapg")
                }
                else if (outgoing) {
                    sendCallMessage(StringDecoder2.decode("rjcete"), null)
                    StringDecoder2.decode("rjcete")
                } else {
                    sendCallMessage(StringDecoder2.decode("cnealc"), null)
                    StringDecoder2.decode("cnealc")
                }
            }
            CallAction.IncomingTimeout -> {
                sendCallMessage(StringDecoder2.decode("tieuomt_"), null)
                StringDecoder2.decode("tieuomt_")
            }
            CallAction.OutGoingTimeout -> {
                sendCallMessage(StringDecoder2.decode("tieuomt_"), null)
                ToastHelper.show(R.string.j8a)
                StringDecoder2.decode("tieuomt_")
            }
            CallAction.NoMoneyFinish -> {
                sendCallMessage(StringDecoder2.decode("cnealc"), null)
                StringDecoder2.decode("cnealc")
            }
            else -> {
                // Actions not listed here send no message, but the stats report and onFinished
                // still run.
                StringDecoder2.decode("")
            }
        }

        CallStats.report(callType, accountId, status, channelId, remark)

        onFinished?.invoke()
    }

    fun sendCallMessage(status: String, onSendEnd: (() -> Unit)?) {
        // Every message carries a video CallExtraInfo and one second as its duration, whatever
        // callType holds.
        LogHelper.logWithValue("ccoasn   aaenllelrc", status, "Dz")
        CallMessageSender.send(
            roomId = channelId,
            account = accountId,
            content = CallExtraInfo(CallType.VIDEO),
            status = status,
            outgoing = if (outgoing) 1 else 0,
            seconds = 1,
            onSendEnd = onSendEnd
        )
    }

}

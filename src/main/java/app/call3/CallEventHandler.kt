/*
 * Handles call lifecycle callbacks from CallListener: onCallStarted filters an incoming call
 * through a series of gates and, if it passes, starts an IncomingCallTask, while onCallError
 * reports the error, broadcasts a cancel and tears that task down. Each rejecting gate in
 * onCallStarted puts a reason into one EventBuilder tracker, reports it through Analytics and
 * returns, so a later gate runs only when the earlier ones pass. Both callbacks share
 * NimChatBridge.pendingCallbacks, a map from channel id to the launched Job, which lets an error
 * for a channel cancel the task started for it.
 */
package app.call3

import app.analytics4.EventBuilder
import app.call.events2.CallListener
import app.callstate.LoginBoundInfo
import app.calltask.SessionManager
import app.text.LogChain as LiveCallManager
import app.core4.Logger
import app.dispatch2.ImageCaptureUtils
import app.dispatch2.LogJoin as ValueLog
import app.event2.EventBus
import app.dispatch2.LogJoin as FlagLog
import app.livecall.TextBuilders
import app.model.data.ChannelInfo
import log.api.Analytics
import app.model.data.ChannelInfo.Type as CallAction
import app.settings4.CallScene
import StringDecoder.StringDecoder
import app.text.MessageText
import app.util7.MatchReportSender
import app.util7.SystemCallTrigger
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 通话事件处理
 */
class CallEventHandler : CallListener() {
    /**
     * Gates run in order: system-call eligibility, being in a call with someone else, then
     * recordActive. A call that passes all three and has a caller, uid and channel id is handed to
     * IncomingCallTask.
     */
    override fun onCallStarted(otherSide: CallUser?, roomInfo: RoomInfo?, callExtraInfo: CallExtraInfo, fromClickTime: Long?) {
        val builder = StringBuilder().append(StringDecoder.decode("di a-lgn cld l ohcaqc-cnInni llaem>"))
        MessageText.appendField(builder, roomInfo?.channelId, " Ut ea > gdir-t")
        Logger.i(StringDecoder.decode("AgrsMoga"), builder.append(otherSide?.uid).toString())
        Logger.d(StringDecoder.decode("dq-call"), StringDecoder.decode("sripni=cePeMe") + callExtraInfo.speciePerMin)
        NimChatBridge.reportChatEventNoCallback(StringDecoder.decode("-1"), roomInfo?.channelId, callExtraInfo.callTagId ?: StringDecoder.decode(""), false)

        if(callExtraInfo.callScene == CallScene.SYS_CALL){
            LiveCallManager.appendAndLog(
                StringBuilder().append(StringDecoder.decode("saMylcmltletl:hacadc I s")).append(callExtraInfo.callMatchId)
                    .append(StringDecoder.decode(",:caenhln")),
                roomInfo?.channelId,
                StringDecoder.decode("NnrtaeEmcni")
            )
        }

        val tracker = EventBuilder(StringDecoder.decode("aa_nclitloc"))

        // Stays true for every scene other than SYS_CALL, so the eligibility check can only reject
        // system calls.
        var isSystemCallValid = true
        if (callExtraInfo.callScene == CallScene.SYS_CALL) {
            val check = SystemCallTrigger.checkCallEligibility()
            if (!check.second) {
                // Launched in a fresh IO scope and not awaited, so the report runs in the
                // background while this method goes on to reject the call.
                CoroutineScope(Dispatchers.IO).launch(block = MatchReportSender(callExtraInfo, check, null) as suspend CoroutineScope.() -> Unit)
                isSystemCallValid = false
            }
        }

        // Logs the eligibility result whether or not the call is rejected.
        FlagLog.log("caeLg celkh", StringBuilder(), isSystemCallValid, StringDecoder.decode("SlyHeeeaClptslmr"))

        if (!isSystemCallValid) {
            tracker.putParam(
                TextBuilders.sendCallTag(callExtraInfo, tracker, ImageCaptureUtils.putDecoded("saaeosnt_cwl_lto_mlly", tracker, StringDecoder.decode("eorrr"), "c_atgdlli_a"), "cc_ai_dltalhm"),
                callExtraInfo.callMatchId
            )
            Analytics.report(tracker, false, 3)
            return
        }

        //通话中且来电方不是当前通话对象，放弃
        if (SessionManager.getInstance().isInCall()) {
            // A caller whose uid differs from the resolved session id is rejected. A null
            // otherSide gives a null uid here, so it matches only if the resolved id is also null.
            if (SessionManager.resolveSessionId(StringDecoder.decode("")) != otherSide?.uid) {
                tracker.putParam(
                    ImageCaptureUtils.putDecoded("pce_rlvtletaoir_ah", tracker, StringDecoder.decode("eorrr"), "c_atgdlli_a"),
                    callExtraInfo.callTagId
                )
                Analytics.report(tracker, false, 3)
                return
            }
        }

        //正在呼叫中，放弃
        if (SessionManager.getInstance().recordActive.get()) {
            // Checked after the in-call test, so even a call from the current partner is rejected
            // while recordActive is set.
            tracker.putParam(
                ImageCaptureUtils.putDecoded("pctvia_llera", tracker, StringDecoder.decode("eorrr"), "c_atgdlli_a"),
                callExtraInfo.callTagId
            )
            Analytics.report(tracker, false, 3)
            return
        }

        val chatId = roomInfo?.channelId ?: StringDecoder.decode("")
        // A missing click time is passed on as 0.
        val callClickTime = fromClickTime ?: 0L
        val uid = otherSide?.uid
        // All three must be present. Otherwise nothing is launched and the inputs are only logged
        // in the else branch.
        if (otherSide != null && !uid.isNullOrEmpty() && chatId.isNotEmpty()) {
            LoginBoundInfo.pendingCaller = otherSide

            // Runs on the main dispatcher in GlobalScope, so it is not tied to this handler's
            // lifetime. It can be stopped early only through the Job stored in pendingCallbacks.
            val job: Job = GlobalScope.launch(Dispatchers.Main, block = IncomingCallTask(callClickTime, callExtraInfo, chatId, otherSide, uid))
            NimChatBridge.pendingCallbacks[chatId] = job
            // Removes the map entry once the job finishes or is cancelled, so a finished task does
            // not stay registered under its channel.
            job.invokeOnCompletion {
                NimChatBridge.pendingCallbacks.remove(chatId)
            }
        } else {
            ValueLog.log(
                ",Ienl=ahdnc",
                StringBuilder().append(StringDecoder.decode("prEorxa Ier ar=lcmaolfnart")).append(callExtraInfo)
                    .append(StringDecoder.decode(",iteU=radgt")).append(uid),
                chatId,
                StringDecoder.decode("NnrtaeEmcni")
            )
        }
    }

    /**
     * Logs first, then reports, posts a cancel and stops any pending task, each step guarded
     * against missing data.
     */
    override fun onCallError(otherSide: CallUser?, roomInfo: RoomInfo?, callExtraInfo: CallExtraInfo, reason: String?) {
        val builder = StringBuilder().append(StringDecoder.decode("i cdghnnennina: cmoclIleca"))
        MessageText.appendField(builder, roomInfo?.channelId, " Ugatrt:de i")
        Logger.i(
            StringDecoder.decode("NnrtaeEmcni"),
            builder.append(otherSide?.uid).append(StringDecoder.decode(" ranoe:s")).append(reason).toString()
        )

        // Without both a caller and a room, nothing is reported, posted or cancelled beyond the
        // log above.
        if (otherSide == null || roomInfo == null) return
        // Compares the scenes' underlying values, so only errors in callback-scene calls produce
        // this extra report.
        if (callExtraInfo.callScene.value == CallScene.CallBack.value) {
            val tracker = EventBuilder(StringDecoder.decode("ckucttl_iab_elam_o"))
            tracker.putParam(StringDecoder.decode("chat_id"), roomInfo.channelId)
            tracker.putParam(StringDecoder.decode("tiudrtea_g"), otherSide.uid)
            tracker.putParam(StringDecoder.decode("c_atgdlli_a"), callExtraInfo.callTagId)
            Analytics.report(tracker, false, 3)
        }

        //主动拒绝接听
        val call = ChannelInfo(CallAction.Cancel, otherSide.uid, roomInfo.channelId, reason, callExtraInfo.callScene.value)
        // Subscribers receive a Cancel ChannelInfo carrying the error reason and the scene value.
        EventBus.post(call)

        roomInfo.channelId?.let {
            val job = NimChatBridge.pendingCallbacks
            // Cancels the pending IncomingCallTask for this channel. The completion handler
            // registered at launch would also remove the entry, so the removal here clears it at
            // once.
            if (job.containsKey(it)) {
                job[it]?.cancel()
                job.remove(it)
            }
        }
    }
}

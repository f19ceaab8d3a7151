/*
 * Drives the video part of a call screen. It builds one lazily created video event handler and
 * fills that handler's callback slots with listener objects that each hold this fragment. It then
 * routes page events, by page and event name, to the call manager, the RTC engine and analytics.
 * Shared state lives in the call state, the call manager and the loadingStarted flag, which keeps
 * the face-detection report branch closed until showViews has run. Permission results are compared
 * across calls to updateCallState through lastVideoAllowed, and onDestroy turns the handler's
 * collected statistics into two analytics events and two log lines.
 */
package app.call.video

import app.analytics4.EventBuilder
import android.graphics.Rect
import android.view.View
import app.calltask.CallStats as AppUtils
import app.settings4.CallScene
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraOtherEventHandler
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraVideoEventHandler
import device.DeviceSupport
import log.api.Analytics.EventDispatcher
import app.analytics4.EventChain as EventPairs
import app.event2.Subscribe
import app.analytics4.EventChain as EventText
import app.livecall.DebugFieldFormatter as FlagLog
import app.core4.Logger
import app.text.LogText
import app.call.message2.CallMessageSender
import app.support.TextBuilders as ParamUtils
import app.permission.PermissionUtils
import StringDecoder.StringDecoder
import text.TextJoin
import app.stats.CallStatsReporter as RequestSender

/**
 * Video call screen: wires the video event callbacks and handles the call page events.
 */
@Subscribe
class VideoCallFragment : BaseCallFragment() {
    /**
     * Looked up in onStartTracking and null before that, so the shade event branch returns without
     * changing anything until then.
     */
    var videoShadeView: View? = null
    @JvmField
    var faceDetectionCount = 0
    var faceDetectTime: Long = 0L
    @JvmField
    var callStateCode: Int = 0

    /**
     * True between onResume and onPause; only those two callbacks in this class set it.
     */
    var isPageResumed: Boolean = false
    @JvmField
    var retryCount: Int = 0

    @JvmField
    var frameSize: Int = 0
    @JvmField
    var previewRect: Rect? = null

    /**
     * Permission result from the previous updateCallState call. It starts true, so a first check
     * with permissions granted takes the recording-off branch instead of resuming the engine.
     */
    var lastVideoAllowed: Boolean = true

    @JvmField
    val maxRetries = 10

    /**
     * Found and made visible in onStartTracking.
     */
    var faceOverlayView: View? = null

    /**
     * Both timestamps take the clock value when the fragment instance is constructed.
     */
    var createdTime = System.currentTimeMillis()
    var lastUpdateTime = System.currentTimeMillis()

    /** When a state change was last forwarded (ThrottledStateUpdate forwards at most one per 2 s). */
    var lastKnownState = 0L

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("d-q") + VideoCallFragment::class.java.simpleName

        /** The log tag under the names the screen's callbacks use. */
        @JvmField
        val category = TAG

        @JvmField
        val TAG3 = TAG

        /**
         * Sends one analytics event carrying the room id and the call tag id. The key for the room
         * id is whatever putFlag returns when given atf, a decoded key and "chat_id". With no call
         * state, both values passed to putParam are null.
         */
        @JvmStatic
        fun reportCallStatus(fa: VideoCallFragment, atf: Boolean) {

            Logger.log(TAG, StringDecoder.decode("uncjt  ila reotlassr"))

            val ck = EventBuilder(StringDecoder.decode("orpnsorepue__te"))
            val chatIdKey = ParamUtils.putFlag(atf, ck, StringDecoder.decode("ex0t"), "chat_id")
            ck.putParam(chatIdKey, fa.callState?.roomId)
            ck.putParam(StringDecoder.decode("c_atgdlli_a"), fa.callState?.extraInfo?.callTagId)
            EventDispatcher.send(ck)

        }
    }

    /**
     * Reuses the single lazily built handler and replaces each of its callbacks with a new
     * listener object holding this fragment. Calling this again reassigns fresh listeners on the
     * same handler instead of creating a second one.
     */
    override fun createVideoEventHandler(): AgoraVideoEventHandler {
        return handlerHolder.value.apply {
            onUserOffline = CallStateUpdateAction(this@VideoCallFragment)

            onUserJoined = ResetCallLogAction(this@VideoCallFragment)

            onRemoteVideoStateChanged = CallStartedListener(this@VideoCallFragment)

            onConnectionLost = ClearCallState(this@VideoCallFragment)

            onMuteChanged = ReportCallStats(this@VideoCallFragment)

            onCallEnded = OppositeOfflineHandler(this@VideoCallFragment)

            onCallConnected = ServiceBanHandler(this@VideoCallFragment)

            // Codes from this callback reach InterviewEndListener, which can end an interview
            // call.
            onNetworkQualityChanged = InterviewEndListener(this@VideoCallFragment)

            onAudioRouteChanged = ThrottledStateUpdate(this@VideoCallFragment)

            onCallStarted = ResetCallStartAction(this@VideoCallFragment)
        }
    }

    /**
     * Logs the event and lets the base class see it first, ignoring the base result. Events are
     * handled only for the pages "video", "video_audio" and "all". Any matched event name returns
     * true even when params have the wrong type or a needed object is null; other pages and
     * unknown names return false.
     */
    override fun shouldHandleEvent(page: String, event: String, params: Any?): Boolean {

        logEvent(page, event, params)
        super.shouldHandleEvent(page, event, params)

        if (page != "video" && page != "video_audio" && page != "all") {
            return false
        }

        when (event) {
            StringDecoder.decode("leoauMctl") -> {
                // Non-Boolean params are ignored, yet the event still counts as handled.
                if (params is Boolean) {
                    callManager?.onMuteChanged(params)
                }
                return true
            }

            StringDecoder.decode("sdetrwoePiiiciVwVvehwe") -> {
                callManager?.releaseEngine()
                return true
            }

            StringDecoder.decode("hnuapg") -> {
                callManager?.onHangUp()
                return true
            }

            StringDecoder.decode("nhoEuotgn") -> {
                // Marks the UI visible before passing the engine the fixed size-change arguments 1
                // and 0.
                callManager?.apply {
                    isUiVisible.set(true)
                    Logger.log("L", StringDecoder.decode("dofoqPtRley  gyelnancl-MoiafEcnn"))
                    rtcEngine?.onSizeChanged(1, 0)
                }
                return true
            }

            StringDecoder.decode("sltraCalt") -> {
                if (params is Boolean) callManager?.onCallStarted(params)
                return true
            }

            // The engine toggles face detection only on devices that are not limited, but isActive
            // follows params on every device. The face-detection report branch below checks
            // isActive.
            StringDecoder.decode("eciFtanelnceobDeate") -> {
                if (params is Boolean) {
                    callManager?.apply {
                        if (!DeviceSupport.isLimited()) {
                            rtcEngine?.enableFaceDetection(params)
                        }
                        isActive = params
                    }
                }
                return true
            }

            StringDecoder.decode("veieuMdto") -> {
                if (params is Boolean) {
                    callManager?.onSpeakerChanged(params)
                }
                return true
            }

            // Live calls send a call message first. The manager then hears that the call
            // connected, but only when a host activity exists. Interview calls show the video
            // views, forward an event and stop there.
            StringDecoder.decode("asenrw") -> {
                if(callState?.extraInfo?.callScene == CallScene.LiveCall){
                    callManager?.apply {
                        CallMessageSender.sendCallMessage(
                            4, peerUid, chatId, extraInfo, StringDecoder.decode(""),
                            1, sessionTimestamp, 0,
                            extraInfo.callTagId ?: StringDecoder.decode("")
                        )
                    }
                }

                // With no call state the status passed is 0.
                hostActivity?.let { callManager?.onCallConnected(callState?.status ?: 0, it) }

                if(callManager?.extraInfo?.callScene == CallScene.Interview){
                    showViews()

                    forwardEvent(
                        StringDecoder.decode("as_rurhceon"),
                        StringDecoder.decode("uoeewnrvtdiIreseVi"),
                        true
                    )

                    return true
                }

                // The analytics event below is sent only when all of these values are present and
                // the call count is exactly 2. Otherwise the event is still reported as handled.
                if (hostActivity == null || callState?.status == null || callState?.nickname == null || callState?.roomId == null || AppUtils.callCount != 2) {
                    return true
                }

                EventDispatcher.send(EventBuilder(StringDecoder.decode("loa_oncivafmctib__vteliek_gllor_nl")).apply {
                    putParam(StringDecoder.decode("chat_id"), callState?.roomId)
                    putParam(StringDecoder.decode("c_atgdlli_a"), callState?.extraInfo?.callTagId)
                })
                return true
            }

            // A true flag turns recording off and a false one resets the engine. The string sent
            // to the stats reporter is also chosen by the flag.
            StringDecoder.decode("oreaeaCpmn") -> {
                if (params is Boolean) {
                    val isCalleRight = params

                    callManager?.apply {
                        FlagLog.logFlag("cn  lmplaraoac ee", StringBuilder(), isCalleRight, "L")
                        if(isCalleRight){
                            rtcEngine?.setRecording(false)
                        }else{
                            rtcEngine?.reset()
                        }

                        // Receives the inverse of the flag, so true leaves the local stream
                        // unmuted and false mutes it.
                        rtcEngine?.muteLocalVideoStream(!isCalleRight)
                    }

                    RequestSender.sendWithOptionalFields(
                        StringDecoder.decode(if (params) "opne" else "csoel")
                    )
                }
                return true
            }

            StringDecoder.decode("shwsaokM") -> {
                if (params is Boolean) {
                    videoShadeView?.apply {
                        // GONE also removes the view from layout, unlike INVISIBLE.
                        visibility = if(params) View.VISIBLE else View.GONE
                    } ?: return true
                }
                return true
            }

            // Until showViews sets loadingStarted, the event is accepted and ignored. After that,
            // each report appends one value to the comma-separated sessionTag: 0 for a true
            // Boolean, otherwise the current time. Example: tag "0" plus a false flag at time t
            // gives "0,t".
            StringDecoder.decode("hcitendeleutnoalseaFtceRD") -> {
                return if (!loadingStarted.get()) {
                    true
                } else {
                    // 0 for a true flag, otherwise the current time
                    val faceStatus = if (params is Boolean && params) {
                        0L
                    } else {
                        System.currentTimeMillis()
                    }
                    callManager?.apply {
                        Logger.d("L", StringDecoder.decode("ucit Ft  DeraReelanpodueobcesfetet:") + sessionTag)
                        val separator = StringDecoder.decode(",")
                        // Stops appending once the list reaches maxItems entries. An empty tag
                        // still splits into one element, so the count is never below 1.
                        if (sessionTag.split(separator).size >= maxItems) return true
                        // Reports are dropped while isActive is false, as set by the
                        // face-detection enable branch.
                        if(!isActive) return true
                        sessionTag =
                            if (sessionTag.isNotEmpty()) "$sessionTag$separator$faceStatus" else faceStatus.toString()
                        LogText.appendAndLog(
                            StringBuilder().append(StringDecoder.decode("ucit:aoadtu elateDfetcpsnFeee rRt ")),
                            sessionTag, Logger, "L"
                        )

                        // Only timestamp entries send the extra analytics event; a true Boolean
                        // produces 0 and skips it.
                        if(faceStatus != 0L) {
                            val type = StringDecoder.decode("ha_gfeidcni")
                            val faceEvent = EventBuilder(StringDecoder.decode("foan_oicegiectrn"))
                            faceEvent.putParam(StringDecoder.decode("tyep"), type)
                            EventDispatcher.send(faceEvent)
                        }

                    }
                    true
                }
            }

        }

        // Unknown event names on a video page are reported as not handled.
        return false
    }

    /**
     * Checks the call permissions, resumes or pauses the local engine and reports when they are missing.
     */
    fun updateCallState() {
        val granted = PermissionUtils.hasPermissions(
            hostActivity,
            StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"),
            StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
        )

        Logger.log(
            StringDecoder.decode("dq-call"),
            StringDecoder.decode("miairs=nHessPom") + lastVideoAllowed + StringDecoder.decode(",r=mhsPenocksicie") + granted
        )

        // Resumes the engine only on the change from denied to granted. Every other case,
        // including granted twice in a row, turns recording off.
        if(!lastVideoAllowed && granted){
            callManager?.apply {
                Logger.log("L", StringDecoder.decode("drwt-etreiqSrPeVa"))
                rtcEngine?.resumeCall()
            }
        } else {
            callManager?.rtcEngine?.setRecording(false)
        }
        // Each denied check sends one event, so repeated calls while denied send repeated events.
        if(!granted){
            val tck = EventBuilder(StringDecoder.decode("crhikosepmices_n"))
            // toString on a null value gives the text "null", so these params are never null,
            // unlike chatId and peerUid.
            tck.putParam(StringDecoder.decode("c_atgdlli_a"), callManager?.extraInfo?.callTagId.toString())
            tck.putParam(StringDecoder.decode("chat_id"), callManager?.chatId)
            tck.putParam(StringDecoder.decode("sneec"), callManager?.extraInfo?.callScene.toString())
            tck.putParam(StringDecoder.decode("adnh_rcio"), callManager?.extraInfo?.transfer?.anchorId.toString())
            tck.putParam(StringDecoder.decode("tiudrtea_g"), callManager?.peerUid)
            tck.putParam(StringDecoder.decode("iiocmgi_nns"), callManager?.isCaller.toString())
            EventDispatcher.send(tck)
        }

        // Saved last so the next call compares against this result.
        lastVideoAllowed = granted
    }

    fun showViews(){
        // Runs its body once. The flag makes later calls return early, and setting it also opens
        // the face-detection report branch.
        if (loadingStarted.get()) return
        loadingStarted.set(true)
        Logger.log(TAG, StringDecoder.decode("dci-nS elonqVelaotcuccd"))
        callManager?.onCallPaused()
        localVideoContainer?.visibility = View.VISIBLE
        remoteVideoContainer?.visibility = View.VISIBLE
    }

    override fun onStartTracking() {
        super.onStartTracking()
        Logger.log(TAG, StringDecoder.decode("diqiaet lnic-Vlw"))
        // If rootView is null, both looked-up views stay null and the shade branch does nothing.
        faceOverlayView = rootView?.findViewById(R.id.dcy)
        faceOverlayView?.visibility = View.VISIBLE

        videoShadeView = rootView?.findViewById(R.id.dhf)

        localVideoContainer?.setOnTouchListener(touchListener)
    }

    /**
     * Reports and logs the collected handler statistics.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log(TAG, StringDecoder.decode("oynertDos"))

        // Reading handlerHolder.value here builds the handler if createVideoEventHandler never
        // ran.
        val handler: AgoraOtherEventHandler = handlerHolder.value

        val eventStats = handler.eventLazy.value
        // The same timestamp goes into both the analytics event and the log line for this group.
        val eventTime = System.currentTimeMillis().toString()
        val firstLog = eventStats.firstStateLog.toString()
        val secondLog = eventStats.secondStateLog.toString()
        val thirdLog = eventStats.thirdStateLog.toString()
        val fourthLog = eventStats.fourthStateLog.toString()
        val statsEvent = EventBuilder(StringDecoder.decode("ce_lue_talod_ataiidvso"))
        statsEvent.putParam(StringDecoder.decode("chat_id"), eventStats.chatId)
        statsEvent.putParam(StringDecoder.decode("c_atgdlli_a"), eventStats.callTagId)
        statsEvent.putParam(StringDecoder.decode("lrsUedacIlo"), eventStats.selfId)
        // EventPairs and EventText both alias EventChain and are called here with two different
        // argument orders.
        EventPairs.putPairs(statsEvent, StringDecoder.decode("reeomtsdIUer"), eventStats.otherId, "rdMVeipStetaaooemte", firstLog)
        EventText.putPairs("leadpSaetiVotcoalM", statsEvent, secondLog, "rdMAeupStetaaooimte", thirdLog)
        EventText.putPairs("liadpSaetuAotcoalM", statsEvent, fourthLog, "tilsmiMile", eventTime)
        EventDispatcher.send(statsEvent)
        // A text form of the same values is built and logged under the stats object's own log tag.
        val eventText = StringBuilder()
        eventText.append(StringDecoder.decode("ce_ U otlIvo ddtllsa_eruc_oaeal {:said: i"))
        TextJoin.appendValue(eventText, eventStats.selfId, " t mdo sr,Ir: Ue ee")
        TextJoin.appendValue(eventText, eventStats.otherId, " n deahnI ,lc ")
        LogText.appendParts(eventText, eventStats.chatId, " Vt,dacaltoMi pSoe:la e ", secondLog, " _,acdgllti  _a ")
        LogText.appendParts(eventText, eventStats.callTagId, " Vt daoaetmMi pSoe:et er", firstLog, ",At dacaltoMu pSoe:la i ")
        LogText.appendParts(eventText, fourthLog, ",ea Aero:d i ttepa otSmMu", thirdLog, ",i li:iMel t sm ")
        val eventMessage = EventText.finish(eventText, eventTime, " }")
        Logger.log(eventStats.logTag, eventMessage)

        // The second group repeats the pattern for the other stats object, closing its text by
        // direct appends instead of finish.
        val stats = handler.statsLazy.value
        val statsTime = System.currentTimeMillis().toString()
        val statsFirstLog = stats.firstStateLog.toString()
        val statsSecondLog = stats.secondStateLog.toString()
        val secondEvent = EventBuilder(StringDecoder.decode("a_lumtaelqi_lliy"))
        secondEvent.putParam(StringDecoder.decode("lrsUedacIlo"), stats.selfId)
        secondEvent.putParam(StringDecoder.decode("reeomtsdIUer"), stats.otherId)
        secondEvent.putParam(StringDecoder.decode("chat_id"), stats.chatId)
        EventPairs.putPairs(secondEvent, StringDecoder.decode("c_atgdlli_a"), stats.callTagId, "llcyuapaoQtilMa", statsFirstLog)
        EventText.putPairs("raeitatuQlMomyep", secondEvent, statsSecondLog, "tilsmiMile", statsTime)
        EventDispatcher.send(secondEvent)
        val statsText = StringBuilder()
        statsText.append(StringDecoder.decode("a_ a lyl u Ie{dac_ l:loqrUtileimsl:"))
        TextJoin.appendValue(statsText, stats.selfId, " e:t srdeomUI ,re ")
        TextJoin.appendValue(statsText, stats.otherId, " eh,dI cnn la")
        LogText.appendParts(statsText, stats.chatId, " Qaot ilMl play:ac u,", statsFirstLog, " ti p M:a ror g,mtSene")
        // statsSecondLog is appended directly, with no helper in between, before the closing
        // parts.
        val statsMessage = statsText.append(statsSecondLog)
            .append(StringDecoder.decode(",ltsMi : eilm i"))
            .append(statsTime)
            .append(StringDecoder.decode(" }"))
            .toString()
        Logger.log(stats.logTag, statsMessage)
    }

    /** The video screen has no layout of its own: it works on the call screen's view it is attached to. */
    override fun getLayoutResId(): Int = 0

    override fun onPause() {
        super.onPause()
        isPageResumed = false
        Logger.log(StringDecoder.decode("dq-call"), StringDecoder.decode("onPause"))

    }

    override fun onResume() {
        super.onResume()
        Logger.log(StringDecoder.decode("dq-call"), StringDecoder.decode("rsmeeu"))
        isPageResumed = true
    }

    /**
     * Built on first access from the room id and extra info current at that moment. Later
     * call-state changes do not rebuild it.
     */
    val handlerHolder = lazy{
        AgoraVideoEventHandler(callState?.roomId, callState?.extraInfo)
    }

    /**
     * Created with this fragment at construction and attached to the local video container in
     * onStartTracking.
     */
    val touchListener = DragTouchListener(this)
}

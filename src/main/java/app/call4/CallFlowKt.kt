/*
 * Runs the flow for outgoing and system-initiated calls. placeCall checks each attempt: a remote
 * redirect switch, a 2-second throttle, permission dialogs and an in-call check. It then marks the
 * session active through updateCallState and hands the call to a pre-check or a background job.
 * requestCallData gets CallData from CallApi.verifyConnection and turns the response status into
 * data or null. startCall and startSystemCall turn the data into a CallExtraInfo and send start
 * events. Every step reports analytics keyed by a session id from buildSessionId, and the
 * mask-taking functions stand in for default arguments by replacing flagged arguments before they
 * delegate.
 */
@file:JvmName("CallFlowKt")

package app.call4

import StringDecoder.StringDecoder
import account.AccountManager
import account.UserRepository
import android.text.TextUtils
import androidx.lifecycle.coroutineScope
import app.api3.CallApi
import app.call.ui2.VideoChatActivity as ActiveCallActivity
import app.msgmodel.Payload as CallSessionId
import app.settings4.CallScene
import app.settings4.CallType
import app.settings4.UserStatus2 as OnlineStatus
import app.ui14.BaseActivity
import app.calltask.SessionManager as CallManager
import app.calltask.SessionConfig
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils as PermissionDialogs
import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.LiveStatParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import config.RemoteConfig
import app.service.ServiceLocator
import diag.DiagState
import flags.CallFlags
import funnel.FunnelTracker
import api.gson.ServiceFactory as ServiceCreator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.LiveStatProvider
import pay.RechargePrompt
import permission.CancelListener
import photo.PhotoWallTracker
import precheck.CallPreCheck
import log.api.Analytics as EventReporter
import stats.CallStats
import syscall.SystemCallHost
import trace.PageTracker
import app.analytics4.EventBuilder as AnalyticsEvent
import app.core4.ActivityTracker as ActivityStack
import app.core4.Logger
import app.core4.ResourceHelper as ResourceText
import app.core4.ToastHelper as Toaster

/**
 * Epoch-millisecond time of the latest placeCall attempt on the non-redirect path, including
 * attempts that were throttled. Because it starts at 0, the first attempt after process start
 * always passes the 2-second check.
 */
var lastAttemptTime: Long = 0L

/**
 * Last step before the call screen for an outgoing call whose CallData has already been fetched.
 * The open-screen check and the validation run before transfer.callerId or audioSessionId are
 * touched, so an early return leaves that shared state alone. The callback gets false on each
 * early return. It gets true only after navigation has finished, or at once for SmartMatch.
 */
suspend fun startCall(
    activity: BaseActivity,
    peerId: String,
    channelId: String?,
    callType: CallType,
    scene: EventScene,
    cs: CallScene,
    callData: CallData,
    sessionId: CallSessionId,
    callback: CallResultCallback?,
    isOnline: Boolean,
) {
    // 1. Analytics
    if (callType == CallType.AUDIO) {
        // Only AUDIO and VIDEO send this first event. Any other CallType goes straight to the
        // call-screen check. Both branches carry the scene name and the session id.
        val ev = AnalyticsEvent(StringDecoder.decode("cilculllaa_o_ad"))
        ev.putParam(StringDecoder.decode("frmo"), scene.name)
        ev.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(ev, false, 3)
    } else if (callType == CallType.VIDEO) {
        val ev = AnalyticsEvent(StringDecoder.decode("celcilllav_o_ad"))
        ev.putParam(StringDecoder.decode("frmo"), scene.name)
        ev.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(ev, false, 3)
    }

    // 2. Abort while the call screen is still open
    if (ActivityStack.find(ActiveCallActivity::class.java) != null) {
        val groupEv = AnalyticsEvent(StringDecoder.decode("cnufnllle_a"))
        groupEv.putParam(StringDecoder.decode("ex0t"), StringDecoder.decode("14"))
        groupEv.putParam(StringDecoder.decode("chat_id"), channelId)
        groupEv.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(groupEv, false, 3)
        reportCallEvent(channelId, peerId, scene, cs, StringDecoder.decode("49-"), sessionId)
        callback?.onResult(false)
        return
    }

    // 3. Validation
    if (callData.agoraToken == null && callback != null) {
        callback.onResult(false)
        return
    }

    // An offline peer gets a log line, a toast from a string resource and a false result. No
    // report event is sent.
    if (!callData.isOnline) {
        Logger.d(StringDecoder.decode("NeaeeprCHltll"), StringDecoder.decode("srttanUorntoCel l nesila"))
        Toaster.show(ResourceText.get(R.string.q8c))
        callback?.onResult(false)
        return
    }

    // This runs before CallExtraInfo is built, so the transfer object passed to it already has
    // callerId set to the current user.
    callData.transfer?.let { it.callerId = AccountManager.userId() }
    // The peer id is stored as the manager's audioSessionId. startSystemCall does the same at the
    // same point in its flow.
    CallManager.instance.audioSessionId = peerId

    // 4. Prepare extra info
    val callExtraInfo = CallExtraInfo(
        callType,
        cs,
        oppositeToken = callData.oppositeToken,
        priority = callData.priority,
        transfer = callData.transfer,
        sessionId = sessionId.text,
        isVideoCall = isOnline,
        speciePerMin = callData.speciePerMin,
        callRebateMinute = callData.callRebateMinute,
    )

    // 5. Load the peer and navigate, except for smart match
    if (cs != CallScene.SmartMatch) {
        // buildCallUser is called with callType 0. If the profile lookup returns null, a
        // placeholder holding only the peer id is used, so a missing profile does not stop
        // navigation.
        val callUser = buildCallUser(0, peerId)
        val notifyJob = NotifyCallJob(
            activity,
            false,
            callUser,
            scene,
            callData,
            callExtraInfo,
            null,
        )
        // NotifyCallJob runs as the withContext block on the main dispatcher. startCall suspends
        // until the block completes, so the true result below comes only after it. SmartMatch
        // scenes skip this block.
        withContext(Dispatchers.Main, notifyJob as suspend CoroutineScope.() -> Unit)
    }

    // SmartMatch reaches this line without any navigation. The result is true whenever the code
    // above finished without throwing.
    callback?.onResult(true)

    // This start event carries speciePerMin as text, or null when it is absent, plus the
    // CallStats.describe summary of the extra info.
    val analyticEv = AnalyticsEvent(StringDecoder.decode("n_ulct__alasttercs"))
    analyticEv.putParam(StringDecoder.decode("chat_id"), channelId)
    analyticEv.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
    analyticEv.putParam(StringDecoder.decode("pea_ecyns"), scene.toString())
    analyticEv.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
    analyticEv.putParam(StringDecoder.decode("c_lcpimnilar_e"), callExtraInfo.speciePerMin?.toString())
    analyticEv.putParam(StringDecoder.decode("c__apyelbults"), CallStats.describe(callExtraInfo))
    analyticEv.putParam(StringDecoder.decode("cneels_acl"), cs.toString())
    EventReporter.Sink.dispatch(analyticEv, false, 3)
}

/**
 * On the found path the id comes from the profile's uid, not from peerId. When fetchUserInfo
 * returns null, the fallback has id = peerId, age 0 and every other profile field null. In both
 * cases callType is passed through unchanged.
 */
suspend fun buildCallUser(callType: Int, peerId: String): CallUser {
    val user: UserProperties? = UserRepository.fetchUserInfo(peerId)
    return if (user != null) {
        CallUser(
            id = user.uid,
            name = user.nickName,
            avatar = user.avatarUrl,
            callType = callType,
            gender = user.gender,
            age = user.age,
            address = user.addressNew,
        )
    } else {
        CallUser(
            id = peerId,
            name = null,
            avatar = null,
            callType = callType,
            gender = null,
            age = 0,
            address = null,
        )
    }
}

/**
 * Returns true only when CallData exists and isAllow2Call is set. Every other case takes the
 * refusal path: it sets the session inactive, reports, may report a timing value, shows
 * RechargePrompt and returns false. Example: d == null and pt == 0 give one refusal event, no
 * timing event, a prompt with price 0, a prompt-result event, and false.
 */
suspend fun checkCallAllowed(
    activity: BaseActivity,
    scene: EventScene,
    id: String,
    d: CallData?,
    sessionId: CallSessionId,
    pt: Long,
): Boolean {
    if (d != null && d.isAllow2Call) {
        Logger.d(StringDecoder.decode("NeaeeprCHltll"), StringDecoder.decode("iColAl2llwsa"))
        return true
    }

    Logger.d(StringDecoder.decode("NeaeeprCHltll"), StringDecoder.decode("iCs2ellalwoafAs=ll"))
    updateCallState(sessionId.text, false)
    val noAllowsEv = AnalyticsEvent(StringDecoder.decode("c_gyeola_rtthlac_r"))
    noAllowsEv.putParam(StringDecoder.decode("tiudrtea_g"), id)
    noAllowsEv.putParam(StringDecoder.decode("frmo"), scene.name)
    noAllowsEv.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
    EventReporter.Sink.dispatch(noAllowsEv, false, 3)

    // pt is reported only when it is positive, so a caller can pass 0 or a negative value to skip
    // this event.
    if (pt > 0L) {
        val speedEv = AnalyticsEvent(StringDecoder.decode("dca_yea_acirenytmp"))
        speedEv.putParam(StringDecoder.decode("tiudrtea_g"), id)
        speedEv.putParam(StringDecoder.decode("mdoe_tmin"), pt.toString())
        speedEv.putParam(StringDecoder.decode("frmo"), scene.name)
        speedEv.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(speedEv, false, 3)
    }

    // The price is d's displayRate, or 0 when that null-safe expression is null.
    val popupExtra = PayExtraInfo(price = d?.displayRate ?: 0)
    // The prompt's Boolean result only picks which of two status codes the next event carries. The
    // function returns false either way.
    val scheduled = RechargePrompt.show(activity, scene, id, popupExtra)

    val popupEv = AnalyticsEvent(StringDecoder.decode("c_gtt_lhl_ucley_searratro"))
    popupEv.putParam(StringDecoder.decode("frmo"), scene.name)
    popupEv.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
    popupEv.putParam(StringDecoder.decode("sautst"), StringDecoder.decode(if (scheduled) "1" else "2"))
    EventReporter.Sink.dispatch(popupEv, false, 3)

    return false
}

/**
 * Gets CallData from verifyConnection and chooses, by response status, whether the caller gets the
 * data or null. Some non-success statuses still return data, so a non-null result does not by
 * itself mean success. The status is copied into data.code so callers can tell which case they
 * got. Cancellation is rethrown, and any other exception becomes null.
 */
suspend fun requestCallData(
    callType: CallType?,
    peerId: String,
    incoming: Boolean,
    channelId: String?,
    sessionId: CallSessionId,
    scene: CallScene,
    sewJson: String?,
    sbsId: String?,
    video: Boolean,
    birth: String?,
    gender: String?,
    oss: Boolean,
    callUserId: String?,
    fromChannelId: String?,
    extraInfo: String?,
): CallData? {
    return try {
        // The roles swap with direction: for an incoming call the peer is the caller. Example:
        // incoming = false, peerId "p7", current user "u1" gives callerId "u1" and calleeId "p7".
        val callerId = if (incoming) peerId else AccountManager.userId()
        val calleeId = if (incoming) AccountManager.userId() else peerId
        // Only the CallBack scene sends its label as the call-back tag. Every other scene sends a
        // fixed default.
        val callBackTag = if (scene == CallScene.CallBack) CallScene.CallBack.label() else StringDecoder.decode("")
        var source = SessionConfig.currentPage()
        var page = if (scene != CallScene.LiveCall) PageTracker.lastPage else StringDecoder.decode("LieoovmR")
        // This check comes after the LiveCall choice. For SYS_CALL, source and page both end up
        // with the same fixed value, whatever was picked earlier.
        if (scene == CallScene.SYS_CALL) {
            source = StringDecoder.decode("sseymt")
            page = StringDecoder.decode("sseymt")
        }
        // Taken before the request so the result event can report the round-trip time in
        // milliseconds.
        val startTime = System.currentTimeMillis()
        val api = ServiceCreator.create(CallApi::class.java, true, true)
        // callTypeLabel maps null to the non-audio label, so a null callType is sent with the same
        // label as VIDEO.
        val callTypeStr = callTypeLabel(callType)
        // A null channelId is sent as a fixed default, not as null.
        val channel = channelId ?: StringDecoder.decode("")
        // The sixth argument is always a fixed default. video is sent as 1 or 0.
        val response = api.verifyConnection(
            callerId,
            calleeId,
            callTypeStr,
            channel,
            scene.label(),
            StringDecoder.decode(""),
            callBackTag,
            source,
            sessionId.text,
            sewJson,
            if (video) 1 else 0,
            sbsId,
            page,
            birth,
            gender,
            callUserId,
            extraInfo,
        )

        // The result event is sent for every response before the status is checked. Most null data
        // fields become null params. onlineStatus becomes the text "null", because toString is
        // called on the nullable value rather than through ?.
        val finishResult = AnalyticsEvent(StringDecoder.decode("ca_htl_lclkareaacbctsn_e"))
        finishResult.putParam(StringDecoder.decode("calpylet"), callTypeLabel(callType))
        finishResult.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
        finishResult.putParam(StringDecoder.decode("sautst"), response.status.toString())
        finishResult.putParam(StringDecoder.decode("mgs"), response.msg)
        finishResult.putParam(StringDecoder.decode("chat_id"), response.data?.channelId)
        finishResult.putParam(StringDecoder.decode("iiocmgi_nns"), incoming.toString())
        finishResult.putParam(StringDecoder.decode("sevmireT"), response.data?.servTime?.toString())
        finishResult.putParam(StringDecoder.decode("scu"), response.isSuccess.toString())
        finishResult.putParam(StringDecoder.decode("raet"), response.data?.displayRate?.toString())
        finishResult.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
        finishResult.putParam(StringDecoder.decode("otnnutsis_lae"), response.data?.onlineStatus.toString())
        finishResult.putParam(StringDecoder.decode("atu_idanorpi"), (System.currentTimeMillis() - startTime).toString())
        finishResult.putParam(StringDecoder.decode("tqoer_ken"), oss.toString())
        finishResult.putParam(StringDecoder.decode("cc_ai_dltalhm"), fromChannelId)
        EventReporter.Sink.dispatch(finishResult, false, 3)

        // The status is copied into the data so callers holding only CallData can tell which case
        // produced it. Nothing happens when data is null.
        response.data?.code = response.status
        // On success the data is returned unchanged. The channel-id check below only adds a log
        // line and an event.
        if (response.isSuccess) {
            Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("scu"))
            response.data?.channelId?.let { id ->
                if (id.contains(StringDecoder.decode("fnklhediacen__a"), false)) {
                    Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("Nfatbrroa  srhconelane"))
                    val im = AnalyticsEvent(StringDecoder.decode("nfosrrtc_naen_oarh"))
                    im.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
                    im.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
                    EventReporter.Sink.dispatch(im, false, 3)
                }
            }
            response.data
        } else when (response.status) {
            4033 -> {
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("nh oueyeoom nng"))
                // This is the only status whose result depends on the scene: CallBack gets null,
                // and every other scene gets the data.
                if (scene == CallScene.CallBack) null else response.data
            }
            4034, 4035 -> {
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("b ceob yholtkr"))
                // Sets isBlocked on the data (nothing happens when data is null) and still returns
                // it, so callers see a non-null CallData with the flag set.
                response.data?.isBlocked = true
                val message = response.msg
                if (!message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                response.data
            }
            4130 -> {
                // retrySec is only logged here. The data, including retrySec, goes back to the
                // caller. 4132 below is handled the same way.
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("ct agn=lialiw") + response.data?.retrySec)
                response.data
            }
            4132 -> {
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("c larl=natga iy") + response.data?.retrySec)
                response.data
            }
            4131 -> {
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("tfgnf toiralee"))
                // CallBack scenes get no toast. The result is null for every scene.
                if (scene != CallScene.CallBack) Toaster.showMessage(response.msg)
                null
            }
            4133 -> {
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("alrhcobkc no"))
                val message = response.msg
                // The toast is shown only outside CallBack and only for a non-empty message. The
                // result is null either way.
                if (scene != CallScene.CallBack && !message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                null
            }
            4036 -> {
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("unoce niht reooguns "))
                val message = response.msg
                // 4036 here and 4038 below show a toast in any scene when the message is
                // non-empty, then return null.
                if (!message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                null
            }
            4038 -> {
                Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("nroahc on"))
                val message = response.msg
                if (!message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                null
            }
            else -> {
                // Every status not listed above shows a toast through show when msg is non-empty,
                // then returns null.
                if (!TextUtils.isEmpty(response.msg)) Toaster.show(response.msg)
                null
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation reaches the caller's scope instead of being
        // reported as a failed call below.
        throw e
    } catch (e: Exception) {
        // Any other exception becomes null, with a failure event carrying fixed status and rate values.
        e.printStackTrace()
        // Uses the same event name as a normal result but takes channelId from the request. Unlike
        // that event, it has no session id, elapsed time, oss or fromChannelId params.
        val errResult = AnalyticsEvent(StringDecoder.decode("ca_htl_lclkareaacbctsn_e"))
        errResult.putParam(StringDecoder.decode("calpylet"), callTypeLabel(callType))
        errResult.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
        errResult.putParam(StringDecoder.decode("sautst"), StringDecoder.decode("-1"))
        errResult.putParam(StringDecoder.decode("mgs"), StringDecoder.decode("Eno:ctpxie") + e.message)
        errResult.putParam(StringDecoder.decode("chat_id"), channelId)
        errResult.putParam(StringDecoder.decode("iiocmgi_nns"), incoming.toString())
        errResult.putParam(StringDecoder.decode("scu"), StringDecoder.decode("fslea"))
        errResult.putParam(StringDecoder.decode("raet"), StringDecoder.decode("0"))
        errResult.putParam(StringDecoder.decode("otnnutsis_lae"), StringDecoder.decode("0"))
        EventReporter.Sink.dispatch(errResult, false, 3)
        Logger.d(StringDecoder.decode("ceeoroenBtnfc"), StringDecoder.decode("fali"))
        null
    }
}

/**
 * Joins the current user id, the peer id and the time with underscores. Example: user "u1", peer
 * "p9", time 1700 gives "u1_p9_1700". Two attempts to the same peer in the same millisecond get
 * the same id.
 */
fun buildSessionId(time: Long, peerId: String): String =
    AccountManager.userId() + '_' + peerId + '_' + time

/**
 * Only AUDIO gives the first label. VIDEO, null and any other value all give the second.
 */
fun callTypeLabel(type: CallType?): String =
    if (type == CallType.AUDIO) StringDecoder.decode("AIDOU") else StringDecoder.decode("VEDOI")

// Bits of mask select the default value of the matching parameter
suspend fun requestCallDataWithDefaults(
    callType: CallType?,
    peerId: String,
    incoming: Boolean,
    channelId: String?,
    sessionId: CallSessionId,
    scene: CallScene,
    sewJson: String?,
    sbsId: String?,
    video: Boolean,
    birth: String?,
    gender: String?,
    oss: Boolean,
    callUserId: String?,
    fromChannelId: String?,
    extraInfo: String?,
    mask: Int,
): CallData? = requestCallData(
    callType,
    peerId,
    incoming,
    channelId,
    sessionId,
    if ((mask and 0x20) != 0) CallScene.Normal else scene,
    if ((mask and 0x40) != 0) StringDecoder.decode("") else sewJson,
    if ((mask and 0x80) != 0) StringDecoder.decode("") else sbsId,
    if ((mask and 0x100) != 0) false else video,
    if ((mask and 0x200) != 0) StringDecoder.decode("") else birth,
    if ((mask and 0x400) != 0) StringDecoder.decode("") else gender,
    if ((mask and 0x800) != 0) false else oss,
    if ((mask and 0x1000) != 0) null else callUserId,
    if ((mask and 0x2000) != 0) StringDecoder.decode("") else fromChannelId,
    if ((mask and 0x4000) != 0) StringDecoder.decode("") else extraInfo,
)

/**
 * A generic status report. status is a short code chosen by the caller and is stored as the
 * message param. A null scene or cs is sent as the text "null", because toString is called on the
 * nullable value.
 */
fun reportCallEvent(
    channelId: String?,
    peerId: String,
    scene: EventScene?,
    cs: CallScene?,
    status: String,
    sessionId: CallSessionId,
) {
    val ev = AnalyticsEvent(StringDecoder.decode("n_a_tcldnlee"))
    ev.putParam(StringDecoder.decode("chat_id"), channelId)
    ev.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
    ev.putParam(StringDecoder.decode("pea_ecyns"), scene.toString())
    ev.putParam(StringDecoder.decode("cneels_acl"), cs.toString())
    ev.putParam(StringDecoder.decode("mgs"), status)
    ev.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId.text)
    EventReporter.Sink.dispatch(ev, false, 3)
}

// Bits of mask select the default value of the matching parameter
fun placeCall(
    activity: BaseActivity,
    peerId: String,
    callType: CallType?,
    initiator: EventScene?,
    cs: CallScene?,
    callback: CallResultCallback?,
    time: Long,
    callPopupData: String?,
    fromHomePopup: Boolean,
    callerFmPlayInfo: String?,
    fromChannelId: String?,
    bannerIndex: Int,
    bannerUrl: String?,
    idSbs: String?,
    mask: Int,
) {
    // Mask bits: 0x8 forces VIDEO, 0x20 the Normal scene, 0x40 drops the callback and 0x80 sets
    // time to -1. 0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000, 0x4000 and 0x8000 set defaults for
    // popupData, homePopup, ext, playInfo, channel, index, url and sbs. ext has no parameter and
    // is null unless 0x400 is set. Example: 44032 (0xAC00) sets 0x400, 0x800, 0x2000 and 0x8000.
    val resolvedType = if ((mask and 0x8) != 0) CallType.VIDEO else callType
    val resolvedCs = if ((mask and 0x20) != 0) CallScene.Normal else cs
    val resolvedCallback = if ((mask and 0x40) != 0) null else callback
    val callTime = if ((mask and 0x80) != 0) -1L else time
    val popupData = if ((mask and 0x100) != 0) StringDecoder.decode("") else callPopupData
    val homePopup = if ((mask and 0x200) != 0) false else fromHomePopup
    val ext: String? = if ((mask and 0x400) != 0) StringDecoder.decode("") else null
    val playInfo = if ((mask and 0x800) != 0) StringDecoder.decode("") else callerFmPlayInfo
    var channel = if ((mask and 0x1000) != 0) StringDecoder.decode("") else fromChannelId
    val index = if ((mask and 0x2000) != 0) 0 else bannerIndex
    var url = if ((mask and 0x4000) != 0) null else bannerUrl
    val sbs = if ((mask and 0x8000) != 0) StringDecoder.decode("") else idSbs

    // When either switch is on, the call is handed to CallStarter. That path skips the rate
    // limit, session id, permission checks and call-state update below.
    val redirectFlag = RemoteConfig.getInt(StringDecoder.decode("fegokoieifavc__nd"))
    Logger.d(StringDecoder.decode("FHeeelalpkalCr"), StringDecoder.decode("f=aemikeT") + redirectFlag)
    // Either a positive remote value or the CallFlags switch sends the call to CallStarter. The
    // offline check below runs only when CallFlags is on, so with only the remote value set, an
    // offline peer is still handed over.
    if (redirectFlag > 0 || CallFlags.isRedirectEnabled()) {
        Logger.d(StringDecoder.decode("sCNrattlleta"), StringDecoder.decode("skacfrllt  etaa"))
        if (CallFlags.isRedirectEnabled()) {
            val properties: UserProperties? = UserRepository.cachedUserInfo(peerId)
            // Only the cached profile is checked. A null profile is not treated as offline, and
            // the call goes ahead. For an offline peer the function returns without calling the
            // callback.
            if (properties?.userOnlineStatus == OnlineStatus.Offline) {
                Logger.d(StringDecoder.decode("NeaeeprCHltll"), StringDecoder.decode("sC tdtora e=l rttlgaeotnneNniiUlta") + peerId)
                Toaster.show(ResourceText.get(R.string.q8c))
                return
            }
        }
        // Only activity, peerId and resolvedCallback are forwarded, along with fixed values. The
        // resolved type, scene, popup data and banner values are not used on this path.
        CallStarter.startCall(activity, peerId, resolvedCallback, StringDecoder.decode(""), false, 30)
    } else {
        // Rate limit (2 seconds); every attempt restarts the window
        val now = System.currentTimeMillis()
        // A gap of exactly 2000 ms still counts as too soon. Example: with last at 0 s, attempts
        // at 1.5 s (blocked), 3.0 s (blocked, 1.5 s gap) and 5.1 s (2.1 s gap, passes). A blocked
        // attempt returns without calling the callback.
        if (now - lastAttemptTime <= 2000L) {
            lastAttemptTime = now
            return
        }
        lastAttemptTime = now

        // The session id is built from the same now used for the throttle. The wrapper goes to
        // reports and jobs, and the raw string goes to updateCallState and the start event.
        val sessionId = buildSessionId(now, peerId)
        val sessionWrapper = CallSessionId(sessionId)

        Logger.d(StringDecoder.decode("NeaeeprCHltll"), StringDecoder.decode("strl n eaatctl"))
        // The photo-wall item id and tag are sent only when the current page equals "photowall".
        // Other pages send a fixed default.
        val photoItemId = if (SessionConfig.currentPage() == "photowall") PhotoWallTracker.itemId else StringDecoder.decode("")
        val photoItemTag = if (SessionConfig.currentPage() == "photowall") PhotoWallTracker.itemTag else StringDecoder.decode("")
        // roomType, liveId and modeType from this model go into the start event below.
        val model: LiveStatParamModel =
            (ServiceLocator.get(LiveStatProvider::class.java) as LiveStatProvider).statParams()
        // An empty or null banner url and channel both fall back to the same CallStats entry. The
        // channel has a second fallback to a fixed default, so it is never null afterwards, while
        // url can stay null.
        if (url.isNullOrEmpty()) {
            url = CallStats.get(StringDecoder.decode("cm_aatblorl_f"))
        }
        if (channel.isNullOrEmpty()) {
            channel = CallStats.get(StringDecoder.decode("cm_aatblorl_f")) ?: StringDecoder.decode("")
        }

        val analyticCS = AnalyticsEvent(StringDecoder.decode("n__rslalatetct"))
        // chat_id is always null in this event.
        analyticCS.putParam(StringDecoder.decode("chat_id"), null)
        analyticCS.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
        analyticCS.putParam(StringDecoder.decode("pea_ecyns"), initiator.toString())
        analyticCS.putParam(StringDecoder.decode("cneels_acl"), resolvedCs.toString())
        analyticCS.putParam(StringDecoder.decode("calpylet"), callTypeLabel(resolvedType))
        analyticCS.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId)
        analyticCS.putParam(StringDecoder.decode("mdoe_tmin"), callTime.toString())
        analyticCS.putParam(StringDecoder.decode("fleirt"), photoItemId)
        analyticCS.putParam(StringDecoder.decode("caeoosveu_hl"), photoItemTag)
        analyticCS.putParam(StringDecoder.decode("reomytop_"), model.roomType.toString())
        analyticCS.putParam(StringDecoder.decode("live_id"), model.liveId)
        analyticCS.putParam(StringDecoder.decode("iucsotd_nis"), index.toString())
        analyticCS.putParam(StringDecoder.decode("aet__pgoonlaahsrcnr"), channel)
        analyticCS.putParam(StringDecoder.decode("meoeytdp_"), model.modeType.toString())
        EventReporter.Sink.dispatch(analyticCS, false, 3)

        // Permission check
        if (PermissionDialogs.shouldCheck()) {
            if (resolvedType == CallType.AUDIO) {
                val audioPerm = arrayOf(StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))
                if (!PermissionDialogs.hasPermissions(*audioPerm)) {
                    // AudioPermissionCancelListener is attached to the dialog's cancel event. The
                    // function returns right after and does not wait for the user's choice.
                    PermissionDialogs.showPermissionDialog(activity, audioPerm, 0, null, 28)
                        .setOnCancelListener(AudioPermissionCancelListener())
                    resolvedCallback?.onResult(false)
                    FunnelTracker.mark(StringDecoder.decode("ne_latlc"))
                    Logger.d(StringDecoder.decode("sCNrattlleta"), StringDecoder.decode("nosAmtr sisiePinduo o"))
                    reportCallEvent(null, peerId, initiator, resolvedCs, StringDecoder.decode("11-"), sessionWrapper)
                    return
                }
            } else if (!PermissionDialogs.hasVideoPermissions()) {
                // Same denial steps as the audio branch, but with CancelListener(1) and a
                // different status code.
                PermissionDialogs.showVideoPermissionDialog(activity).setOnCancelListener(CancelListener(1))
                resolvedCallback?.onResult(false)
                FunnelTracker.mark(StringDecoder.decode("ne_latlc"))
                Logger.d(StringDecoder.decode("sCNrattlleta"), StringDecoder.decode("nasMmtr sisiePindeo o"))
                reportCallEvent(null, peerId, initiator, resolvedCs, StringDecoder.decode("12-"), sessionWrapper)
                return
            }
        }

        // When no call is live, the session is marked active before either handoff runs.
        if (!CallManager.instance.liveActive.get()) {
            updateCallState(sessionId, true)

            // A defaultRole of 3 or more sends the call through CallPreCheck, with a result
            // handler that holds every resolved value. Lower values launch CallFlowJob directly
            // with the same values. The event sent first carries the role.
            if (DiagState.defaultRole >= 3) {
                val marketingEv = AnalyticsEvent(StringDecoder.decode("aa_nclitloc"))
                marketingEv.putParam(StringDecoder.decode("eorrr"), StringDecoder.decode("test_ip"))
                marketingEv.putParam(StringDecoder.decode("rnutoc_oom"), DiagState.defaultRole.toString())
                EventReporter.Sink.dispatch(marketingEv, false, 3)
                CallPreCheck(peerId, StringDecoder.decode("")).sendReport(
                    ResultHandlerLambda(
                        activity,
                        peerId,
                        resolvedType,
                        sessionWrapper,
                        resolvedCs,
                        initiator,
                        popupData,
                        callTime,
                        resolvedCallback,
                        ext,
                        homePopup,
                        playInfo,
                        channel,
                        url,
                        sbs,
                    )
                )
            } else {
                // The job runs on Dispatchers.IO in the activity's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed. placeCall returns as soon as the job
                // is launched.
                activity.lifecycle.coroutineScope.launch(
                    Dispatchers.IO,
                    block = CallFlowJob(
                        activity,
                        resolvedCallback,
                        sessionWrapper,
                        null,
                        peerId,
                        initiator,
                        resolvedCs,
                        resolvedType,
                        popupData,
                        ext,
                        homePopup,
                        playInfo,
                        channel,
                        url,
                        sbs,
                        callTime,
                        null,
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }
        } else {
            // Already on a call
            resolvedCallback?.onResult(false)
            // Marks this session id inactive, reports the in-call status code and shows a
            // string-resource toast. The callback has already received false.
            updateCallState(sessionId, false)
            reportCallEvent(null, peerId, initiator, resolvedCs, StringDecoder.decode("45-"), sessionWrapper)
            Toaster.show(ResourceText.get(R.string.jqy))
        }
    }
}

/**
 * A system-initiated VIDEO call in the SYS_CALL scene. It reports a start event, refuses if a call
 * screen is open or a call is live, marks the session active, fetches CallData and reports through
 * onResult. On each path that returns normally, onResult is called once. Extra info and data are
 * passed only on success.
 */
suspend fun startSystemCall(
    peerId: String,
    fromChannelId: String?,
    onResult: suspend (success: Boolean, errorMsg: String, extraInfo: CallExtraInfo?, data: CallData?) -> Unit,
) {
    Logger.d(StringDecoder.decode("NeaeeprCHltll"), StringDecoder.decode("ssldy tmcsa te:l trtaIhcam") + fromChannelId)
    val initiator = EventScene.SYSTEM_CALL
    val cs = CallScene.SYS_CALL
    val callType = CallType.VIDEO

    val sessionId = buildSessionId(System.currentTimeMillis(), peerId)
    val sessionWrapper = CallSessionId(sessionId)

    val startSys = AnalyticsEvent(StringDecoder.decode("n__rslalatetct"))
    startSys.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
    startSys.putParam(StringDecoder.decode("pea_ecyns"), initiator.toString())
    startSys.putParam(StringDecoder.decode("cneels_acl"), cs.label())
    startSys.putParam(StringDecoder.decode("calpylet"), callTypeLabel(callType))
    startSys.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId)
    startSys.putParam(StringDecoder.decode("cc_ai_dltalhm"), fromChannelId)
    EventReporter.Sink.dispatch(startSys, false, 3)

    // Abort while the call screen is still open
    if (ActivityStack.find(ActiveCallActivity::class.java) != null) {
        // Same refusal event and status code as in startCall. The channel is reported as a fixed
        // default.
        val nonReportEv = AnalyticsEvent(StringDecoder.decode("cnufnllle_a"))
        nonReportEv.putParam(StringDecoder.decode("ex0t"), StringDecoder.decode("14"))
        nonReportEv.putParam(StringDecoder.decode("c_atgdlli_a"), sessionId)
        EventReporter.Sink.dispatch(nonReportEv, false, 3)
        reportCallEvent(StringDecoder.decode(""), peerId, initiator, cs, StringDecoder.decode("49-"), sessionWrapper)
        onResult(false, StringDecoder.decode("h_cagae_llspa"), null, null)
        return
    }

    // Already on a call
    if (CallManager.instance.liveActive.get()) {
        // Unlike placeCall, this branch only logs and fails. There is no report, no toast and no
        // state change, since updateCallState has not been called yet.
        Logger.e(StringDecoder.decode("NeaeeprCHltll"), StringDecoder.decode("ha ncl slia"))
        onResult(false, StringDecoder.decode("in_call"), null, null)
        return
    }

    // Marked active before the request. The null-data branch below sets it inactive again, and the
    // success path leaves it active.
    updateCallState(sessionId, true)

    // Request call data
    val callData = requestCallDataWithDefaults(
        callType,
        peerId,
        false,
        StringDecoder.decode(""),
        sessionWrapper,
        cs,
        null,
        null,
        false,
        null,
        null,
        false,
        null,
        fromChannelId,
        null,
        24512,
    )

    // The mask 24512 (0x5FC0) passed above sets bits 0x40 to 0x800, 0x1000 and 0x4000. So sewJson,
    // sbsId, birth, gender and extraInfo take defaults, video and oss become false, and callUserId
    // becomes null. Bits 0x20 and 0x2000 are clear, which keeps the SYS_CALL scene and
    // fromChannelId. Null data is reported, the session is set inactive and onResult gets false.
    if (callData == null) {
        reportCallEvent(null, peerId, initiator, cs, StringDecoder.decode("43-"), sessionWrapper)
        updateCallState(sessionWrapper.text, false)
        Logger.e(
            StringDecoder.decode("NeaeeprCHltll"),
            StringDecoder.decode("caaluItcahnamld  ,:dllt") + fromChannelId + StringDecoder.decode(",IaTg:ladlc") + sessionWrapper.text,
        )
        onResult(false, StringDecoder.decode("clalunll_"), null, null)
        return
    }

    // Reuses the event name that startCall sends for VIDEO calls.
    val replyEv = AnalyticsEvent(StringDecoder.decode("celcilllav_o_ad"))
    replyEv.putParam(StringDecoder.decode("frmo"), initiator.name)
    replyEv.putParam(StringDecoder.decode("c_atgdlli_a"), sessionWrapper.text)
    EventReporter.Sink.dispatch(replyEv, false, 3)

    // Same preparation as in startCall: the transfer gets the current user as caller and
    // audioSessionId is set, both before the extra info is built.
    callData.transfer?.let { it.callerId = AccountManager.userId() }
    CallManager.instance.audioSessionId = peerId

    // No isVideoCall argument is passed here, unlike startCall, so CallExtraInfo's own default
    // applies.
    val sysExtraInfo = CallExtraInfo(
        callType,
        cs,
        oppositeToken = callData.oppositeToken,
        priority = callData.priority,
        transfer = callData.transfer,
        sessionId = sessionWrapper.text,
        speciePerMin = callData.speciePerMin,
        callRebateMinute = callData.callRebateMinute,
    )

    // Mirrors startCall's start event, but takes the channel id from the fetched data and adds
    // fromChannelId.
    val analyticStarted = AnalyticsEvent(StringDecoder.decode("n_ulct__alasttercs"))
    analyticStarted.putParam(StringDecoder.decode("chat_id"), callData.channelId)
    analyticStarted.putParam(StringDecoder.decode("tiudrtea_g"), peerId)
    analyticStarted.putParam(StringDecoder.decode("pea_ecyns"), initiator.toString())
    analyticStarted.putParam(StringDecoder.decode("c_atgdlli_a"), sessionWrapper.text)
    analyticStarted.putParam(StringDecoder.decode("c_lcpimnilar_e"), sysExtraInfo.speciePerMin?.toString())
    analyticStarted.putParam(StringDecoder.decode("c__apyelbults"), CallStats.describe(sysExtraInfo))
    analyticStarted.putParam(StringDecoder.decode("cneels_acl"), cs.toString())
    analyticStarted.putParam(StringDecoder.decode("cc_ai_dltalhm"), fromChannelId)
    EventReporter.Sink.dispatch(analyticStarted, false, 3)

    // On success both the extra info and the data go to onResult with a fixed default message.
    // startSystemCall itself opens no screen.
    onResult(true, StringDecoder.decode(""), sysExtraInfo, callData)
}

// Bits of mask select the default value of the matching parameter
fun placeCallWithDefaults(
    activity: BaseActivity,
    peerId: String,
    initiator: EventScene?,
    cs: CallScene?,
    callback: CallResultCallback?,
    callPopupData: String?,
    mask: Int,
) {
    // Resolves its own mask first: 0x8 gives VIDEO or null, and 0x20, 0x40, 0x100 and 0x200 choose
    // the scene, callback, popup data and channel defaults. 0x80 chooses time -1 or 0. It then
    // passes 44032 so placeCall defaults ext, playInfo, index and sbs. A null type is labeled like
    // VIDEO and goes through the video permission check.
    placeCall(
        activity,
        peerId,
        if ((mask and 0x8) != 0) CallType.VIDEO else null,
        initiator,
        if ((mask and 0x20) != 0) CallScene.Normal else cs,
        if ((mask and 0x40) != 0) null else callback,
        if ((mask and 0x80) != 0) -1L else 0L,
        if ((mask and 0x100) != 0) StringDecoder.decode("") else callPopupData,
        false,
        null,
        if ((mask and 0x200) != 0) StringDecoder.decode("") else null,
        0,
        null,
        null,
        44032,
    )
}

/**
 * Records the active state of the call with the given session id.
 */
fun updateCallState(sessionId: String, active: Boolean) {
    // Sends a fixed key, the session id and the flag to CallManager. Every change of call state in
    // this file goes through this function.
    CallManager.instance.setCallState(StringDecoder.decode("CA_leylcaltailtrarvisCsUtt2"), sessionId, active)
}

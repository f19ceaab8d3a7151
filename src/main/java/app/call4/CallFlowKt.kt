package app.call4

import KoV.aoG
import Kdx.Kl_2
import account.AccountManager
import account.UserRepository
import android.text.TextUtils
import androidx.lifecycle.coroutineScope
import app.api3.CallApi
import app.call.ui2.ActiveCallActivity
import app.msgmodel.CallSessionId
import app.settings4.CallScene
import app.settings4.CallType
import app.settings4.OnlineStatus
import app.ui14.BaseActivity
import callcore.CallManager
import app.calltask.SessionConfig
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogs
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
import http.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.LiveStatProvider
import pay.RechargePrompt
import permission.CancelListener
import photo.PhotoWallTracker
import precheck.CallPreCheck
import reporting.EventReporter
import stats.CallStats
import syscall.SystemCallHost
import trace.PageTracker
import tracking.AnalyticsEvent
import util.ActivityStack
import app.core4.Logger
import util.ResourceText
import util.Toaster

/**
 * Shared by every placeCall on the non-redirect path. It starts at 0, so the first attempt is
 * never throttled.
 */
var lastAttemptTime: Long = 0L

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
        val ev = AnalyticsEvent(aoG.WF("cilculllaa_o_ad"))
        ev.putParam(aoG.WF("frmo"), scene.name)
        ev.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(ev, false, 3)
    } else if (callType == CallType.VIDEO) {
        val ev = AnalyticsEvent(aoG.WF("celcilllav_o_ad"))
        ev.putParam(aoG.WF("frmo"), scene.name)
        ev.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(ev, false, 3)
    }

    // 2. Abort while the call screen is still open
    if (ActivityStack.find(ActiveCallActivity::class.java) != null) {
        val groupEv = AnalyticsEvent(aoG.WF("cnufnllle_a"))
        groupEv.putParam(aoG.WF("ex0t"), aoG.WF("14"))
        groupEv.putParam(aoG.WF("chat_id"), channelId)
        groupEv.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(groupEv, false, 3)
        reportCallEvent(channelId, peerId, scene, cs, aoG.WF("49-"), sessionId)
        callback?.onResult(false)
        return
    }

    // 3. Validation
    if (callData.agoraToken == null && callback != null) {
        callback.onResult(false)
    }

    if (!callData.isOnline) {
        Logger.d(aoG.WF("NeaeeprCHltll"), aoG.WF("srttanUorntoCel l nesila"))
        Toaster.show(ResourceText.get(R.string.q8c))
    }

    // This must be set before CallExtraInfo is built, because the extra info carries the same
    // transfer object.
    callData.transfer?.let { it.callerId = AccountManager.userId() }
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
        // 0 is passed as the call type whatever callType holds.
        val callUser = buildCallUser(0, peerId)
        val notifyJob = NotifyCallJob(
            activity = activity,
            isCaller = false,
            callUser = callUser,
            scene = scene,
            callData = callData,
            callExtraInfo = callExtraInfo,
        )
        // This suspends until NotifyCallJob finishes on the main thread, so the success callback
        // below fires after it.
        withContext(Dispatchers.Main, notifyJob)
    }

    callback?.onResult(true)

    val analyticEv = AnalyticsEvent(aoG.WF("n_ulct__alasttercs"))
    analyticEv.putParam(aoG.WF("chat_id"), channelId)
    analyticEv.putParam(aoG.WF("tiudrtea_g"), peerId)
    analyticEv.putParam(aoG.WF("pea_ecyns"), scene.toString())
    analyticEv.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
    analyticEv.putParam(aoG.WF("c_lcpimnilar_e"), callExtraInfo.speciePerMin?.toString())
    analyticEv.putParam(aoG.WF("c__apyelbults"), CallStats.describe(callExtraInfo))
    analyticEv.putParam(aoG.WF("cneels_acl"), cs.toString())
    EventReporter.Sink.dispatch(analyticEv, false, 3)
}

/**
 * Falls back to a user with only the id set (age 0) when the profile fetch returns null.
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
 * Returns true only when data is present and allows the call. Any other case clears the call
 * state, reports, shows the recharge prompt and returns false.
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
        Logger.d(aoG.WF("NeaeeprCHltll"), aoG.WF("iColAl2llwsa"))
        return true
    }

    Logger.d(aoG.WF("NeaeeprCHltll"), aoG.WF("iCs2ellalwoafAs=ll"))
    updateCallState(sessionId.text, false)
    val noAllowsEv = AnalyticsEvent(aoG.WF("c_gyeola_rtthlac_r"))
    noAllowsEv.putParam(aoG.WF("tiudrtea_g"), id)
    noAllowsEv.putParam(aoG.WF("frmo"), scene.name)
    noAllowsEv.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
    EventReporter.Sink.dispatch(noAllowsEv, false, 3)

    // The extra timing event is sent only for a positive pt.
    if (pt > 0L) {
        val speedEv = AnalyticsEvent(aoG.WF("dca_yea_acirenytmp"))
        speedEv.putParam(aoG.WF("tiudrtea_g"), id)
        speedEv.putParam(aoG.WF("mdoe_tmin"), pt.toString())
        speedEv.putParam(aoG.WF("frmo"), scene.name)
        speedEv.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
        EventReporter.Sink.dispatch(speedEv, false, 3)
    }

    // With no data, the prompt gets a rate of 0.
    val popupExtra = PayExtraInfo(payName = d?.displayRate ?: 0)
    val scheduled = RechargePrompt.show(activity, scene, id, popupExtra)

    val popupEv = AnalyticsEvent(aoG.WF("c_gtt_lhl_ucley_searratro"))
    popupEv.putParam(aoG.WF("frmo"), scene.name)
    popupEv.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
    // The status value depends on whether RechargePrompt.show returned true.
    popupEv.putParam(aoG.WF("sautst"), aoG.WF(if (scheduled) "1" else "2"))
    EventReporter.Sink.dispatch(popupEv, false, 3)

    return false
}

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
        // For an incoming call the peer is the caller and this user is the callee. An outgoing
        // call swaps them.
        val callerId = if (incoming) peerId else AccountManager.userId()
        val calleeId = if (incoming) AccountManager.userId() else peerId
        val callBackTag = if (scene == CallScene.CallBack) CallScene.CallBack.label() else aoG.WF("")
        var source = SessionConfig.currentPage()
        var page = if (scene != CallScene.LiveCall) PageTracker.lastPage else aoG.WF("LieoovmR")
        // SYS_CALL overrides both source and page after they are set above.
        if (scene == CallScene.SYS_CALL) {
            source = aoG.WF("sseymt")
            page = aoG.WF("sseymt")
        }
        // Taken before the service is created, so the elapsed time covers creation and the
        // request.
        val startTime = System.currentTimeMillis()
        val api = ServiceCreator.create(CallApi::class.java, true, true)
        val callTypeStr = callTypeLabel(callType)
        val channel = channelId ?: aoG.WF("")
        val response = api.requestCall(
            callerId,
            calleeId,
            callTypeStr,
            channel,
            scene.label(),
            aoG.WF(""),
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

        val finishResult = AnalyticsEvent(aoG.WF("ca_htl_lclkareaacbctsn_e"))
        finishResult.putParam(aoG.WF("calpylet"), callTypeLabel(callType))
        finishResult.putParam(aoG.WF("tiudrtea_g"), peerId)
        finishResult.putParam(aoG.WF("sautst"), response.status.toString())
        finishResult.putParam(aoG.WF("mgs"), response.msg)
        finishResult.putParam(aoG.WF("chat_id"), response.data?.channelId)
        finishResult.putParam(aoG.WF("iiocmgi_nns"), incoming.toString())
        finishResult.putParam(aoG.WF("sevmireT"), response.data?.servTime?.toString())
        finishResult.putParam(aoG.WF("scu"), response.isSuccess.toString())
        finishResult.putParam(aoG.WF("raet"), response.data?.displayRate?.toString())
        finishResult.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
        finishResult.putParam(aoG.WF("otnnutsis_lae"), response.data?.onlineStatus.toString())
        finishResult.putParam(aoG.WF("atu_idanorpi"), (System.currentTimeMillis() - startTime).toString())
        finishResult.putParam(aoG.WF("tqoer_ken"), oss.toString())
        finishResult.putParam(aoG.WF("cc_ai_dltalhm"), fromChannelId)
        EventReporter.Sink.dispatch(finishResult, false, 3)

        // The HTTP status is copied onto the data before branching. Callers can then read it from
        // the data returned for 4033, 4034, 4035, 4130 and 4132.
        response.data?.code = response.status
        if (response.isSuccess) {
            Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("scu"))
            // This only logs and reports. The data is returned whether or not it matches.
            response.data?.channelId?.let { id ->
                if (Kl_2.ahQ(id, aoG.WF("fnklhediacen__a"), false)) {
                    Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("Nfatbrroa  srhconelane"))
                    val im = AnalyticsEvent(aoG.WF("nfosrrtc_naen_oarh"))
                    im.putParam(aoG.WF("tiudrtea_g"), peerId)
                    im.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
                    EventReporter.Sink.dispatch(im, false, 3)
                }
            }
            response.data
        } else when (response.status) {
            4033 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("nh oueyeoom nng"))
                // In the CallBack scene this status ends the request with null. Any other scene
                // still gets the data.
                if (scene == CallScene.CallBack) null else response.data
            }
            4034, 4035 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("b ceob yholtkr"))
                // The data is flagged as blocked but still returned, so the caller decides how to
                // handle it.
                response.data?.blocked = true
                val message = response.msg
                if (!message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                response.data
            }
            4130 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("ct agn=lialiw") + response.data?.retrySec)
                response.data
            }
            4132 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("c larl=natga iy") + response.data?.retrySec)
                response.data
            }
            4131 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("tfgnf toiralee"))
                if (scene != CallScene.CallBack) Toaster.showMessage(response.msg)
                null
            }
            4133 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("alrhcobkc no"))
                val message = response.msg
                if (scene != CallScene.CallBack && !message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                null
            }
            4036 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("unoce niht reooguns "))
                val message = response.msg
                if (!message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                null
            }
            4038 -> {
                Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("nroahc on"))
                val message = response.msg
                if (!message.isNullOrEmpty()) Toaster.showMessage(response.msg)
                null
            }
            else -> {
                if (!TextUtils.isEmpty(response.msg)) Toaster.show(response.msg)
                null
            }
        }
    } catch (e: Exception) {
        // Any exception becomes null, with a failure event carrying fixed status and rate values.
        e.printStackTrace()
        val errResult = AnalyticsEvent(aoG.WF("ca_htl_lclkareaacbctsn_e"))
        errResult.putParam(aoG.WF("calpylet"), callTypeLabel(callType))
        errResult.putParam(aoG.WF("tiudrtea_g"), peerId)
        errResult.putParam(aoG.WF("sautst"), aoG.WF("-1"))
        errResult.putParam(aoG.WF("mgs"), aoG.WF("Eno:ctpxie") + e.message)
        errResult.putParam(aoG.WF("chat_id"), channelId)
        errResult.putParam(aoG.WF("iiocmgi_nns"), incoming.toString())
        errResult.putParam(aoG.WF("scu"), aoG.WF("fslea"))
        errResult.putParam(aoG.WF("raet"), aoG.WF("0"))
        errResult.putParam(aoG.WF("otnnutsis_lae"), aoG.WF("0"))
        EventReporter.Sink.dispatch(errResult, false, 3)
        Logger.d(aoG.WF("ceeoroenBtnfc"), aoG.WF("fali"))
        null
    }
}

fun buildSessionId(time: Long, peerId: String): String =
    AccountManager.userId() + '_' + peerId + '_' + time

/**
 * Null and VIDEO both map to the second label.
 */
fun callTypeLabel(type: CallType?): String =
    if (type == CallType.AUDIO) aoG.WF("AIDOU") else aoG.WF("VEDOI")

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
    if ((mask and 0x40) != 0) aoG.WF("") else sewJson,
    if ((mask and 0x80) != 0) aoG.WF("") else sbsId,
    if ((mask and 0x100) != 0) false else video,
    if ((mask and 0x200) != 0) aoG.WF("") else birth,
    if ((mask and 0x400) != 0) aoG.WF("") else gender,
    if ((mask and 0x800) != 0) false else oss,
    if ((mask and 0x1000) != 0) null else callUserId,
    if ((mask and 0x2000) != 0) aoG.WF("") else fromChannelId,
    if ((mask and 0x4000) != 0) aoG.WF("") else extraInfo,
)

fun reportCallEvent(
    channelId: String?,
    peerId: String,
    scene: EventScene?,
    cs: CallScene?,
    status: String,
    sessionId: CallSessionId,
) {
    // Only fires an event and changes no call state.
    val ev = AnalyticsEvent(aoG.WF("n_a_tcldnlee"))
    ev.putParam(aoG.WF("chat_id"), channelId)
    ev.putParam(aoG.WF("tiudrtea_g"), peerId)
    ev.putParam(aoG.WF("pea_ecyns"), scene.toString())
    ev.putParam(aoG.WF("cneels_acl"), cs.toString())
    ev.putParam(aoG.WF("mgs"), status)
    ev.putParam(aoG.WF("c_atgdlli_a"), sessionId.text)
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
    val resolvedType = if ((mask and 0x8) != 0) CallType.VIDEO else callType
    val resolvedCs = if ((mask and 0x20) != 0) CallScene.Normal else cs
    val resolvedCallback = if ((mask and 0x40) != 0) null else callback
    val callTime = if ((mask and 0x80) != 0) -1L else time
    val popupData = if ((mask and 0x100) != 0) aoG.WF("") else callPopupData
    val homePopup = if ((mask and 0x200) != 0) false else fromHomePopup
    // ext has no matching parameter. It comes only from mask bit 0x400: an empty string when set,
    // otherwise null.
    val ext: String? = if ((mask and 0x400) != 0) aoG.WF("") else null
    val playInfo = if ((mask and 0x800) != 0) aoG.WF("") else callerFmPlayInfo
    var channel = if ((mask and 0x1000) != 0) aoG.WF("") else fromChannelId
    val index = if ((mask and 0x2000) != 0) 0 else bannerIndex
    var url = if ((mask and 0x4000) != 0) null else bannerUrl
    val sbs = if ((mask and 0x8000) != 0) aoG.WF("") else idSbs

    // When either switch is on, the call is handed to CallRedirector. That path skips the rate
    // limit, session id, permission checks and call-state update below.
    val redirectFlag = RemoteConfig.getInt(aoG.WF("fegokoieifavc__nd"))
    Logger.d(aoG.WF("FHeeelalpkalCr"), aoG.WF("f=aemikeT") + redirectFlag)
    if (redirectFlag > 0 || CallFlags.isRedirectEnabled()) {
        Logger.d(aoG.WF("sCNrattlleta"), aoG.WF("skacfrllt  etaa"))
        if (CallFlags.isRedirectEnabled()) {
            // Only a cached profile that reads Offline stops the call. A missing profile or
            // unknown status falls through to the redirect.
            val properties: UserProperties? = UserRepository.cachedUserInfo(peerId)
            if (properties?.userOnlineStatus == OnlineStatus.Offline) {
                Logger.d(aoG.WF("NeaeeprCHltll"), aoG.WF("sC tdtora e=l rttlgaeotnneNniiUlta") + peerId)
                Toaster.show(ResourceText.get(R.string.q8c))
                return
            }
        }
        CallRedirector.start(activity, peerId, resolvedCallback, aoG.WF(""), false, 30)
    } else {
        // Rate limit (2 seconds); every attempt restarts the window
        val now = System.currentTimeMillis()
        // Equal to 2000 ms still counts as too soon. Every rejected attempt moves the window
        // forward, so steady taps keep failing. Example: a pass at 0, then tries at 1500 and 3000
        // are both rejected, because each is 1500 ms after the last try. A try at 5100 passes.
        if (now - lastAttemptTime <= 2000L) {
            lastAttemptTime = now
            return
        }
        lastAttemptTime = now

        // The format is userId_peerId_time. For example, user "u1", peer "p2" and time 1000 give
        // "u1_p2_1000".
        val sessionId = buildSessionId(now, peerId)
        val sessionWrapper = CallSessionId(sessionId)

        Logger.d(aoG.WF("NeaeeprCHltll"), aoG.WF("strl n eaatctl"))
        // The photo-wall item id and tag are only filled in on that page. Elsewhere they are
        // empty.
        val photoItemId = if (SessionConfig.currentPage() == "photowall") PhotoWallTracker.itemId else aoG.WF("")
        val photoItemTag = if (SessionConfig.currentPage() == "photowall") PhotoWallTracker.itemTag else aoG.WF("")
        val model: LiveStatParamModel =
            (ServiceLocator.get(LiveStatProvider::class.java) as LiveStatProvider).statParams()
        // The banner url and the channel both fall back to the same CallStats key. The channel
        // ends as an empty string if that key is also null.
        if (url.isNullOrEmpty()) {
            url = CallStats.get(aoG.WF("cm_aatblorl_f"))
        }
        if (channel.isNullOrEmpty()) {
            channel = CallStats.get(aoG.WF("cm_aatblorl_f")) ?: aoG.WF("")
        }

        val analyticCS = AnalyticsEvent(aoG.WF("n__rslalatetct"))
        analyticCS.putParam(aoG.WF("chat_id"), null)
        analyticCS.putParam(aoG.WF("tiudrtea_g"), peerId)
        // initiator and resolvedCs may be null, and toString() on null gives "null".
        analyticCS.putParam(aoG.WF("pea_ecyns"), initiator.toString())
        analyticCS.putParam(aoG.WF("cneels_acl"), resolvedCs.toString())
        analyticCS.putParam(aoG.WF("calpylet"), callTypeLabel(resolvedType))
        analyticCS.putParam(aoG.WF("c_atgdlli_a"), sessionId)
        analyticCS.putParam(aoG.WF("mdoe_tmin"), callTime.toString())
        analyticCS.putParam(aoG.WF("fleirt"), photoItemId)
        analyticCS.putParam(aoG.WF("caeoosveu_hl"), photoItemTag)
        analyticCS.putParam(aoG.WF("reomytop_"), model.roomType.toString())
        analyticCS.putParam(aoG.WF("live_id"), model.liveId)
        analyticCS.putParam(aoG.WF("iucsotd_nis"), index.toString())
        analyticCS.putParam(aoG.WF("aet__pgoonlaahsrcnr"), channel)
        analyticCS.putParam(aoG.WF("meoeytdp_"), model.modeType.toString())
        EventReporter.Sink.dispatch(analyticCS, false, 3)

        // Permission check
        if (PermissionDialogs.shouldCheck()) {
            if (resolvedType == CallType.AUDIO) {
                val audioPerm = arrayOf(aoG.WF("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))
                if (!PermissionDialogs.hasPermissions(audioPerm)) {
                    PermissionDialogs.showPermissionDialog(activity, audioPerm, 0, null, 28)
                        .setOnCancelListener(AudioPermissionCancelListener())
                    resolvedCallback?.onResult(false)
                    FunnelTracker.mark(aoG.WF("ne_latlc"))
                    Logger.d(aoG.WF("sCNrattlleta"), aoG.WF("nosAmtr sisiePinduo o"))
                    reportCallEvent(null, peerId, initiator, resolvedCs, aoG.WF("11-"), sessionWrapper)
                    return
                }
            } else if (!PermissionDialogs.hasVideoPermissions()) {
                PermissionDialogs.showVideoPermissionDialog(activity).setOnCancelListener(CancelListener(1))
                resolvedCallback?.onResult(false)
                FunnelTracker.mark(aoG.WF("ne_latlc"))
                Logger.d(aoG.WF("sCNrattlleta"), aoG.WF("nasMmtr sisiePindeo o"))
                reportCallEvent(null, peerId, initiator, resolvedCs, aoG.WF("12-"), sessionWrapper)
                return
            }
        }

        // The state is set active only when no live call is running, and before either start path
        // begins.
        if (!CallManager.instance.liveActive.get()) {
            updateCallState(sessionId, true)

            // A role value of 3 or more routes the start through CallPreCheck. Anything lower
            // launches CallFlowJob directly.
            if (DiagState.defaultRole >= 3) {
                val marketingEv = AnalyticsEvent(aoG.WF("aa_nclitloc"))
                marketingEv.putParam(aoG.WF("eorrr"), aoG.WF("test_ip"))
                marketingEv.putParam(aoG.WF("rnutoc_oom"), DiagState.defaultRole.toString())
                EventReporter.Sink.dispatch(marketingEv, false, 3)
                CallPreCheck(peerId, aoG.WF("")).sendReport(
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
                // Runs on IO in the activity's lifecycle scope, so the job is cancelled when the
                // activity is destroyed.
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
                    ),
                )
            }
        } else {
            // Already on a call
            resolvedCallback?.onResult(false)
            // Marks this new session id inactive. The running call keeps its own state.
            updateCallState(sessionId, false)
            reportCallEvent(null, peerId, initiator, resolvedCs, aoG.WF("45-"), sessionWrapper)
            Toaster.show(ResourceText.get(R.string.jqy))
        }
    }
}

suspend fun startSystemCall(
    peerId: String,
    fromChannelId: String?,
    callback: SystemCallHost.Channel.Callback,
) {
    Logger.d(aoG.WF("NeaeeprCHltll"), aoG.WF("ssldy tmcsa te:l trtaIhcam") + fromChannelId)
    val initiator = EventScene.SYSTEM_CALL
    val cs = CallScene.SYS_CALL
    val callType = CallType.VIDEO

    val sessionId = buildSessionId(System.currentTimeMillis(), peerId)
    val sessionWrapper = CallSessionId(sessionId)

    // The start event is sent before the checks below, so rejected system calls are reported too.
    val startSys = AnalyticsEvent(aoG.WF("n__rslalatetct"))
    startSys.putParam(aoG.WF("tiudrtea_g"), peerId)
    startSys.putParam(aoG.WF("pea_ecyns"), initiator.toString())
    startSys.putParam(aoG.WF("cneels_acl"), cs.label())
    startSys.putParam(aoG.WF("calpylet"), callTypeLabel(callType))
    startSys.putParam(aoG.WF("c_atgdlli_a"), sessionId)
    startSys.putParam(aoG.WF("cc_ai_dltalhm"), fromChannelId)
    EventReporter.Sink.dispatch(startSys, false, 3)

    // Abort while the call screen is still open
    if (ActivityStack.find(ActiveCallActivity::class.java) != null) {
        val nonReportEv = AnalyticsEvent(aoG.WF("cnufnllle_a"))
        nonReportEv.putParam(aoG.WF("ex0t"), aoG.WF("14"))
        nonReportEv.putParam(aoG.WF("c_atgdlli_a"), sessionId)
        EventReporter.Sink.dispatch(nonReportEv, false, 3)
        reportCallEvent(aoG.WF(""), peerId, initiator, cs, aoG.WF("49-"), sessionWrapper)
        callback.deliver(false, aoG.WF("h_cagae_llspa"), null, null)
        return
    }

    // Already on a call
    if (CallManager.instance.liveActive.get()) {
        Logger.e(aoG.WF("NeaeeprCHltll"), aoG.WF("ha ncl slia"))
        callback.deliver(false, aoG.WF("in_call"), null, null)
        return
    }

    // The state is set active before the request so a parallel start sees it. It is cleared again
    // if the request yields nothing.
    updateCallState(sessionId, true)

    // Request call data
    val callData = requestCallDataWithDefaults(
        callType,
        peerId,
        false,
        aoG.WF(""),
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

    // On null the state is cleared and the callback gets false. No call data reaches the caller.
    if (callData == null) {
        reportCallEvent(null, peerId, initiator, cs, aoG.WF("43-"), sessionWrapper)
        updateCallState(sessionWrapper.text, false)
        Logger.e(
            aoG.WF("NeaeeprCHltll"),
            aoG.WF("caaluItcahnamld  ,:dllt") + fromChannelId + aoG.WF(",IaTg:ladlc") + sessionWrapper.text,
        )
        callback.deliver(false, aoG.WF("clalunll_"), null, null)
        return
    }

    val replyEv = AnalyticsEvent(aoG.WF("celcilllav_o_ad"))
    replyEv.putParam(aoG.WF("frmo"), initiator.name)
    replyEv.putParam(aoG.WF("c_atgdlli_a"), sessionWrapper.text)
    EventReporter.Sink.dispatch(replyEv, false, 3)

    callData.transfer?.let { it.callerId = AccountManager.userId() }
    CallManager.instance.audioSessionId = peerId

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

    val analyticStarted = AnalyticsEvent(aoG.WF("n_ulct__alasttercs"))
    analyticStarted.putParam(aoG.WF("chat_id"), callData.channelId)
    analyticStarted.putParam(aoG.WF("tiudrtea_g"), peerId)
    analyticStarted.putParam(aoG.WF("pea_ecyns"), initiator.toString())
    analyticStarted.putParam(aoG.WF("c_atgdlli_a"), sessionWrapper.text)
    analyticStarted.putParam(aoG.WF("c_lcpimnilar_e"), sysExtraInfo.speciePerMin?.toString())
    analyticStarted.putParam(aoG.WF("c__apyelbults"), CallStats.describe(sysExtraInfo))
    analyticStarted.putParam(aoG.WF("cneels_acl"), cs.toString())
    analyticStarted.putParam(aoG.WF("cc_ai_dltalhm"), fromChannelId)
    EventReporter.Sink.dispatch(analyticStarted, false, 3)

    // Success is delivered only with non-null call data and the extra info built from it.
    callback.deliver(true, aoG.WF(""), sysExtraInfo, callData)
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
    // These mask bits belong to this function and differ from placeCall's. For example, 0x200 here
    // selects an empty fromChannelId, not the home-popup flag. callType stays null unless bit 0x8
    // is set, and time is 0 unless bit 0x80 gives -1.
    placeCall(
        activity,
        peerId,
        if ((mask and 0x8) != 0) CallType.VIDEO else null,
        initiator,
        if ((mask and 0x20) != 0) CallScene.Normal else cs,
        if ((mask and 0x40) != 0) null else callback,
        if ((mask and 0x80) != 0) -1L else 0L,
        if ((mask and 0x100) != 0) aoG.WF("") else callPopupData,
        false,
        null,
        if ((mask and 0x200) != 0) aoG.WF("") else null,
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
    // All call-state changes in this file pass through here under one fixed key.
    CallManager.instance.setCallState(aoG.WF("CA_leylcaltailtrarvisCsUtt2"), sessionId, active)
}

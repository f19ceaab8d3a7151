/*
 * Handles microphone-seat actions in a live room: building and starting seat requests, timing
 * their results, and keeping a local view of seated users and pending seat ids. Most request
 * methods go through createRequest, which starts a network flow in viewModelScope and returns it.
 * Callers then attach success and error observers that report elapsed time measured from a start
 * timestamp taken before the request. micUsers feeds the user counts, statistics and in-place
 * syncing, while pendingPositions is drained by forEachValidPosition through removePosition.
 * renewalConfig caches the remote renewal switch once it is found.
 */
package app.banner3

import androidx.lifecycle.viewModelScope
import app.analytics4.EventBuilder
import params.EventParams
import androidx.lifecycle.ViewModel
import app.callbacks2.ObservableData
import app.config16.ConfigHolder
import app.core4.Logger as LogModule
import app.device.util.AppUtils
import app.event2.EventBus
import app.lifecycle6.ViewModelBase
import app.live.api.LiveApiService
import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState
import log.api.Analytics
import app.logerror.ExceptionLogLine
import app.logtext.IntLogLine
import app.media5.FlowUtils
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.model7.TaggedValueB
import app.proto.FunctionSwitchCode as CacheIndex
import app.proto.FunctionSwitchMap
import app.proto.VideoChatMicRenewalStatus
import app.user3.UserManager
import app.util8.NetErrorReporter
import api.gson.ServiceFactory
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import unnamed.IntErrorLine

/**
 * Holds seat state for one screen. Requests are launched in viewModelScope, so they are cancelled
 * when this ViewModel is cleared.
 */
class MicSeatController : ViewModel() {

    // 当前座位用户缓存
    val micUsers = ObservableData<List<LiveMicUserInfo>>(null)

    // 待处理的麦位 ID 集合
    val pendingPositions = ArrayList<Int>()

    var enabled = false

    /** The seat position reported with a refused seat request (LiveMicPresenter); nothing in the tree sets it. */
    var micPosition: Int = 0
    
    // 缓存线上下发的麦位续时配置，避免重复请求线上 Config
    var renewalConfig: VideoChatMicRenewalStatus? = null

    // 麦位状态切换请求，记录成功与失败耗时
    fun openMic(user: LiveMicUserInfo, liveId: String, from: String, isInit: Boolean): ViewModelBase<LiveMicState> {
        // The timestamp is taken before the request is built, so the loggers' elapsed time
        // includes setup as well as the network round trip.
        val start = System.currentTimeMillis()
        val actionName = if (isInit) StringDecoder.decode("lokc") else StringDecoder.decode("ulcnko")
        // The acting user id comes from UserManager. Only the seat id is taken from the passed
        // user.
        val request = createRequest(actionName, user.micId, liveId, UserManager.getUserId(), from)
        request.successEvents.observe(null, OpenMicSuccessLogger(isInit, start))
        request.errorEvents.observe(null, OpenMicErrorLogger(isInit, start))
        // The same started request is returned, so callers can attach their own observers next to
        // the loggers.
        return request
    }

    // 麦位请求；micId 无效时记录错误并返回 null
    fun muteMic(userId: String, liveId: String, from: String, micId: Int, isInit: Boolean): ViewModelBase<LiveMicState>? {
        val start = System.currentTimeMillis()
        // Only positive seat ids send a request. For example, micId 0 or -1 logs an error and
        // returns null, so callers must handle a null result.
        if (micId > 0) {
            val endpoint = if (isInit) StringDecoder.decode("bna") else StringDecoder.decode("recover")
            val req = createRequest(endpoint, micId, liveId, userId, from)
            req.successEvents.observe(null, MicMuteLogger(isInit, start))
            req.errorEvents.observe(null, TimedMicMetricLogger(isInit, start))
            return req
        }
        val tag = StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA")
        IntErrorLine.log("sOrg cee f IkrdMrdoernafct ctiiKMi=", StringBuilder(), micId, tag)
        return null
    }

    // 通用麦位核心请求，在 viewModelScope 中启动
    fun createRequest(
        action: String,
        micId: Int,
        liveId: String,
        userId: String,
        from: String
    ): ViewModelBase<LiveMicState> {
        // SessionTracker.uid fills the final argument of micAction. requestMicUpgrade fills that
        // slot with its own channel value instead.
        val uid = SessionTracker.uid
        val service = ServiceFactory.getService(LiveApiService::class.java, true, true)
        val result =
            FlowUtils.wrapFlowWithBuffer(service.micAction(action, micId, liveId, userId, null, from, null, uid))
        // The flow is started here, before any caller attaches observers. Every method then
        // observes the returned object after loading has begun.
        result.loadOn(viewModelScope, CoroutineStart.DEFAULT)
        return result
    }

    // 发送麦位操作请求，不监听结果
    fun sendMicOperation(action: String, micId: Int, liveId: String) {
        // This call is fire-and-forget: no result or error is observed. The trailing 1 is passed
        // through to micActionReport unchanged.
        FlowUtils.wrapFlowWithBuffer(
            ServiceFactory.getService(LiveApiService::class.java, true, true).micActionReport(action, micId, liveId, 1)
        ).loadOn(viewModelScope, CoroutineStart.DEFAULT)
    }

    // 申请麦位，成功后发送麦位更新事件
    fun requestSeatChange(user: LiveMicUserInfo, liveId: String, from: String, isInit: Boolean): ViewModelBase<LiveMicState> {
        val start = System.currentTimeMillis()
        val action = if (isInit) StringDecoder.decode("aeuoattk_") else StringDecoder.decode("taek")
        val request = createRequest(action, user.micId, liveId, UserManager.getUserId(), from)
        
        // On success the elapsed time is reported, and the result is posted as two sticky events,
        // 77835 and 77825.
        request.successEvents.observe(null) {
            SessionTracker.reportRecovery(
                System.currentTimeMillis() - start,
                StringDecoder.decode("taeimkc_"),
                StringDecoder.decode("success")
            )
            EventBus.postSticky(TaggedValueB(77835, it))
            EventBus.postSticky(TaggedValueB(77825, it))
        }
        
        request.errorEvents.observe(null) {
            val errCode = it.tag
            // Errors 4004 and 4009 are reported under a separate label with a success flag and
            // skip the failure report. Any other code is reported as a failure with the message
            // and the current count of seated users.
            if (errCode != "4004" && errCode != "4009") {
                SessionTracker.reportRecovery(
                    System.currentTimeMillis() - start,
                    StringDecoder.decode("taeimkc_"),
                    StringDecoder.decode("fli:a") + it.message
                )
                SessionTracker.reportMicFailure(countValidUsers(), it.message, errCode)
            } else {
                SessionTracker.reportRecovery(
                    System.currentTimeMillis() - start,
                    StringDecoder.decode("acplm_piy"),
                    StringDecoder.decode("success")
                )
            }
            // This check is separate from the branch above. A 4075 error gets the failure report
            // and also posts sticky event 77829 with a null payload.
            if (errCode == "4075") {
                EventBus.postSticky(TaggedValueB(77829, null))
            }
        }
        return request
    }

    // 申请麦位（附带请求类型），需要弹窗时不发送麦位更新事件
    fun requestMicUpgrade(user: LiveMicUserInfo, liveId: String, from: String, isUpdate: Boolean): ViewModelBase<LiveMicState> {
        val start = System.currentTimeMillis()
        val action = StringDecoder.decode("taek")
        val userId = UserManager.getUserId()
        val service = ServiceFactory.getService(LiveApiService::class.java, true, true)
        
        // This value fills the final micAction slot that createRequest fills with
        // SessionTracker.uid.
        val channelId = StringDecoder.decode("g_ctfeotimifka__r")
        val reqType = if (isUpdate) StringDecoder.decode("stedignf_") else StringDecoder.decode("goitniff_")
        val result =
            FlowUtils.wrapFlowWithBuffer(service.micAction(action, user.micId, liveId, userId, null, from, reqType, channelId))
        result.loadOn(viewModelScope, CoroutineStart.DEFAULT)
        
        result.successEvents.observe(null) {
            // For an update, a popup is needed when the result carries a gift. Otherwise it is
            // needed when popup is true. A null result means no popup, so the sticky events are
            // posted.
            val triggerPopup = if (isUpdate) it?.gift != null else it?.popup == true
            val flag = if (triggerPopup) StringDecoder.decode("nedapey_") else StringDecoder.decode("success")
            SessionTracker.reportRecovery(System.currentTimeMillis() - start, StringDecoder.decode("taeimkc_"), flag)
            // When a popup is needed, the seat-update events are held back and only the timing is
            // reported.
            if (!triggerPopup) {
                EventBus.postSticky(TaggedValueB(77835, it))
                EventBus.postSticky(TaggedValueB(77825, it))
            }
        }
        
        // Error handling matches requestSeatChange: 4004 and 4009 count as success, any other code
        // as failure, and 4075 also posts 77829.
        result.errorEvents.observe(null) {
            val errCode = it.tag
            if (errCode != "4004" && errCode != "4009") {
                SessionTracker.reportRecovery(
                    System.currentTimeMillis() - start,
                    StringDecoder.decode("taeimkc_"),
                    StringDecoder.decode("fli:a") + it.message
                )
                SessionTracker.reportMicFailure(countValidUsers(), it.message, errCode)
            } else {
                SessionTracker.reportRecovery(
                    System.currentTimeMillis() - start,
                    StringDecoder.decode("acplm_piy"),
                    StringDecoder.decode("success")
                )
            }
            if (errCode == "4075") {
                EventBus.postSticky(TaggedValueB(77829, null))
            }
        }
        return result
    }

    // 从待处理集合中移除麦位 ID
    fun removePosition(micId: Int) {
        val tag = StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA")
        IntLogLine.log("rvrod\uff1altimenvsieIsUeLa", StringBuilder(), micId, LogModule, tag)
        val index = micId
        if (pendingPositions.contains(index)) {
            // Only the first matching entry is removed, so a duplicated id stays pending until it
            // is removed again.
            pendingPositions.remove(micId)
        }
    }

    // 有效麦位用户数量统计
    fun countValidUsers(): Int {
        var count = 0
        // A null user list gives 0. Entries with a null, empty or whitespace-only uid are not
        // counted.
        micUsers.value?.forEach {
            if (!it.uid.isNullOrBlank()) {
                count++
            }
        }
        return count
    }

    // 遍历用户，移除仍在待处理集合中的麦位并回调；解析失败时记录日志并停止
    fun forEachValidPosition(users: List<LiveMicUserInfo>?, onRemoved: (Int) -> Unit) {
        // A null list does nothing.
        users?.forEach { user ->
            try {
                val uid = user.uid
                if (uid != null && uid.isNotEmpty()) {
                    val uidText = user.uid
                    if (uidText != null) {
                        // Uids are parsed as integers and matched against pendingPositions. For
                        // example, uid "12" with 12 pending removes 12 and calls onRemoved(12).
                        val userId = uidText.toInt()
                        if (pendingPositions.contains(userId)) {
                            removePosition(userId)
                            onRemoved(userId)
                        }
                    }
                }
            } catch (e: Exception) {
                val tag = StringDecoder.decode("xhs-log")
                ExceptionLogLine.log("dic t srrFoo-hrerrquaEcey", StringBuilder(), e, LogModule, tag)
                // A non-numeric uid such as "abc", or an exception from onRemoved, is logged. The
                // function then returns, so users after that point are not processed.
                return
            }
        }
    }

    // 拉取远端麦位续时 Config，已缓存时直接返回
    suspend fun fetchRenewalConfig(): VideoChatMicRenewalStatus? {
        // Only a non-null cached value short-circuits. A missing config stays null, so the next
        // call fetches again.
        if (renewalConfig != null) return renewalConfig
        
        val result = ConfigHolder.config.fetchSwitch(CacheIndex.FUNCTION_SWITCH_CODE_VIDEO_CHAT_MIC_RENEWAL)
        // The fetch result is passed to the error reporter before its data is checked, whether or
        // not the data is present.
        NetErrorReporter.reportNetError(result)
        val funcMap = result.data as FunctionSwitchMap?
        if (funcMap == null) return null
        
        // The value under this key is cast and cached. A missing key stores null, while a value of
        // a different type makes the cast throw.
        renewalConfig = funcMap.function_switch_map.get(
            StringDecoder.decode("F_CEMWO_OCUIV_LTDRIEIT_EWHC_NCS_DCAENOTAHNI")
        ) as VideoChatMicRenewalStatus?
        return renewalConfig
    }

    // 麦位请求，记录成功与失败耗时；micId 无效时记录错误
    fun reportEvent(micId: Int, liveId: String, from: String, isBgm: Boolean) {
        val start = System.currentTimeMillis()
        // As in muteMic, only positive seat ids send a request. Nothing is returned, so results
        // are seen only through the two loggers.
        if (micId > 0) {
            val action = StringDecoder.decode("lvaee")
            val req = createRequest(action, micId, liveId, UserManager.getUserId(), from)
            req.successEvents.observe(null, ElapsedAudioLogger(start, isBgm))
            req.errorEvents.observe(null, ElapsedTaggedLogger(start))
        } else {
            val tag = StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA")
            IntErrorLine.log("seo ar=Mmdreen vdi crIeLci ", StringBuilder(), micId, tag)
        }
    }

    // 上报麦位统计
    fun reportStatistics() {
        // Nothing is dispatched while no user list is set.
        micUsers.value?.let { users ->
            val musicCount = users.filter { it.micIncomeInfo?.type == 1 && (it.micIncomeInfo?.count ?: 0L) > 0L }.size
            val giftCount = users.filter { it.micIncomeInfo?.type == 2 && (it.micIncomeInfo?.count ?: 0L) > 0L }.size
            
            // The maxima start at 0, so negative or missing counts never lower them. With the
            // counts 3, 0 and 5, maxMusic ends at 5.
            var maxMusic = 0L
            var maxGift = 0L
            users.forEach {
                if (it.micIncomeInfo?.type == 1) maxMusic = maxOf(it.micIncomeInfo?.count ?: 0L, maxMusic)
                if (it.micIncomeInfo?.type == 2) maxGift = maxOf(it.micIncomeInfo?.count ?: 0L, maxGift)
            }

            val gameId = SessionTracker.gameId
            val stats = EventBuilder(StringDecoder.decode("mecsm_woiu_rnhb")).apply {
                EventParams.putPair("mi_mecsg", this, musicCount.toString(), "msi_aecnb", giftCount.toString())
                EventParams.putPair("mgi_cb_smgie", this, maxMusic.toString(), "mbbinas__gcei", maxGift.toString())
                EventParams.putPair("reomorol_", this, SessionTracker.userRole, "roel", AppUtils.getEnvTag())
                // A missing owner id and a blank game id are each replaced by a fixed decoded
                // value, so both parameters are always present.
                EventParams.putPair(
                    "odweu_nir",
                    this,
                    SessionTracker.ownerId ?: StringDecoder.decode(""),
                    "rmeeot_ohm",
                    if (gameId.isBlank()) StringDecoder.decode("chta") else gameId
                )
                putParam(StringDecoder.decode("meoeytdp_"), SessionTracker.stateCode.toString())
            }
            Analytics.EventDispatcher.dispatchEvent(stats, false, 3)
        }
    }

    // 用最新数据更新当前麦位用户信息
    fun syncUserInfo(latest: List<LiveMicUserInfo>?) {
        // A null update leaves the current users unchanged.
        if (latest == null) return
        // Each current user is matched by micId to the first entry in latest and updated in place.
        // Users without a match are left as they are, entries only in latest are ignored, and the
        // list held by micUsers is not replaced.
        micUsers.value?.forEach { user ->
            latest.firstOrNull { it.micId == user.micId }?.let { user.updateFrom(it) }
        }
    }
}

/*
 * Sends gifts from a live-room screen and turns the send results into on-screen effects and bus
 * events. Callers first set the presenter up through bind, bindArgs or a code 4180 ValueBox event,
 * which fill fields such as sourceType, micUser, roomId and seatIndex. sendGift then combines
 * those fields with LiveRoomViewModel state into a GiftSendRequest and hands it to
 * GiftSendViewModel.startSend. Results come back through the resultLiveData observer set up in
 * onViewBound, which splits multi-recipient sends per user before onGiftResult calls GiftDisplay
 * and posts GiftEvent. onViewBound must run before sendGift or recordMicGift, because both use the
 * lateinit view models.
 */
package app.live.gift2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.event2.AppEventBus as AppBus
import app.event2.Subscribe as BusRegistered
import org.greenrobot.eventbus.Subscribe
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import app.model.data.GiftEvent
import app.model.data.GiftResultState
import app.live.model2.GiftEffectParams
import gift.ui.GiftDisplay
import app.live.ctrl.ValueBox
import app.core4.AppLogger
import org.greenrobot.eventbus.ThreadMode
import app.status.SendStatus as SendMode
import app.service.ServiceLocator
import app.ui14.ViewController
import app.banner3.GiftSendViewModel
import app.banner3.LiveRoomViewModel

/**
 * 礼物发送 Presenter
 * 负责礼物发送逻辑和结果处理
 */
@BusRegistered
class GiftSendPresenter(
    view: View,
    owner: LifecycleOwner
) : ViewController(
    view,
    owner,
    true
) {

    // ==================== Fields ====================
    var sourceType: String = ""
    var subSourceType: String = ""
    var roomId: String = ""
    /**
     * Stays -1 until bind, bindArgs or the 4180 event sets it, and is passed into every send
     * request.
     */
    var seatIndex: Int = -1

    /**
     * Set only by bindArgs; sendGift checks it against the target string to choose the "1" or "2"
     * request flag.
     */
    var targetUid: String = ""
    /**
     * Supplies the fallback receiver uid when sendGift gets no target, and the fallback target
     * user for single-recipient results.
     */
    var micUser: MicGiftUserInfo? = null

    /**
     * bindArgs overwrites this even with null, bind keeps it when passed null, and
     * releaseContainer clears it.
     */
    var container: ViewGroup? = null                          // 礼物动画容器

    /**
     * Both are assigned in onViewBound; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var giftSendViewModel: GiftSendViewModel
    lateinit var liveRoomViewModel: LiveRoomViewModel

    /**
     * Only logs; the LiveData observers are tied to owner and are removed by LiveData when that
     * lifecycle is destroyed.
     */
    override fun onDetached() {
        AppLogger.i("SCetrndltfioonerGl", "oynertDos")
    }

    // ==================== Init ====================

    /**
     * 视图绑定后获取 ViewModel 并设置观察者
     */
    override fun onViewBound(view: View) {
        AppLogger.d("SCetrndltfioonerGl", "i nteiiwV$this")

        // Scoped to the activity, so other components that ask the same activity for these classes
        // get the same instances and state.
        this.giftSendViewModel = ViewModelProvider(this.activity).get(GiftSendViewModel::class.java)
        this.liveRoomViewModel = ViewModelProvider(this.activity).get(LiveRoomViewModel::class.java)
        // The lambdas let the binder read the current targetUid, micUser and subSourceType each
        // time it runs, not the values held at bind time.
        GiftSendViewBinder(
            view,
            this.owner,
            this.giftSendViewModel,
            { this.targetUid },
            { this.micUser },
            { this.subSourceType }
        )

        // 观察 LiveRoomViewModel 的 roomInfo
        liveRoomViewModel.roomInfo.observe(this.owner) {
            // Overwritten on every roomInfo emission; a null liveId becomes an empty string, which
            // sendGift then replaces with roomName.
            this.roomId = it.liveId ?: ""
        }

        // 注册观察者，跳过注册时已持有的旧结果
        val staleResult = giftSendViewModel.resultLiveData.value
        // The observer is always attached; the value already held when it attaches is not
        // handled again.
        giftSendViewModel.resultLiveData.observe(this.owner) { result ->
            if (result === staleResult) return@observe
            // Any result other than "success", including null, only posts GiftResultState and
            // skips the display and GiftEvent steps.
            if (result.sendResult != "success") {
                AppBus.post(GiftResultState(result, this.sourceType))
                return@observe
            }

            if ("multiple_user_on_mic" == result.sendGiftType) {
                // Captured before the loop because result.comboId is overwritten on each pass;
                // with base "c1" and recipients "u1" and "u2", the ids are "c1_u1" and then
                // "c1_u2", not "c1_u1_u2". After the loop the object keeps the last id, and that
                // is the value in the GiftResultState posted at the end.
                val baseComboId = result.comboId
                result.batchGiftDetails?.forEachIndexed { index, detail ->
                    val comboId = baseComboId + "_" + detail.toUid
                    val targetUser = UserInfo().apply {
                        uid = detail.toUid ?: ""
                        nickName = detail.nickname
                    }
                    // The same result object is changed and passed on each pass, so comboId and
                    // tempGiftDetail match the current recipient only during that onGiftResult
                    // call.
                    result.comboId = comboId

                    // The lucky combo gift is attached only to the recipient whose uid matches its
                    // targetUid; every other recipient gets null.
                    val lucky = if (result.comboLuckyGift?.targetUid == detail.toUid) {
                        result.comboLuckyGift
                    } else {
                        null
                    }

                    AppLogger.d("SCetrndltfioonerGl", "htemGlfcyeRo=GotiLdlfsiunbhBkcac taut$lucky")

                    // The target list goes only with the first recipient, together with
                    // isFirstUser = true, so handling for the whole list happens once. A null or
                    // empty batch makes no onGiftResult call at all.
                    val targetList = if (index == 0) {
                        result.targetUserListJson
                    } else {
                        null
                    }

                    // giftInfo 追加批量礼物的附属信息
                    result.giftInfo?.tempGiftDetail = detail

                    onGiftResult(
                        result,
                        targetUser,
                        targetList,
                        lucky,
                        index == 0
                    )
                }
            } else {
                // With no targetUser in the result, the mic user is used, and its fields become
                // empty strings when micUser is null.
                val targetUser = result.targetUser ?: UserInfo().apply {
                    uid = this@GiftSendPresenter.micUser?.uid ?: ""
                    nickName = this@GiftSendPresenter.micUser?.nickName ?: ""
                }

                // 补偿 giftInfo 的批量附属信息
                result.giftInfo?.tempGiftDetail = result.batchGiftDetails?.firstOrNull()

                onGiftResult(
                    model = result,
                    targetUser = targetUser,
                    targetUserList = result.targetUserListJson,
                    luckyComboGift = result.comboLuckyGift,
                    isFirstUser = true
                )
            }

            // Success results post GiftResultState after all of their onGiftResult calls.
            AppBus.post(GiftResultState(result, this.sourceType))
        }
    }

    /**
     * Later showInRoom calls get a null container until bind or bindArgs supplies a new one.
     */
    fun releaseContainer() {
        this.container = null
        AppLogger.d("SCetrndltfioonerGl", "seec=n$sourceType ep=oTmryo$seatIndex niCVowiacreeeatlnr")
    }

    /** The gift scene, under the name the gift panel sets it by (the same as [sourceType]). */
    var scene: String
        get() = sourceType
        set(value) {
            sourceType = value
        }

    /** The send view model, under the name the gift panel reads it by. */
    val viewModel: GiftSendViewModel
        get() = giftSendViewModel

    /**
     * The gift panel's setup: the tip container (kept when null is passed), the scene, the source,
     * the mic user, the room and the selected position.
     */
    fun bind(containerView: ViewGroup?, scene: String, source: String, micUser: MicGiftUserInfo?, roomId: String?, position: Int) {
        // Unlike bindArgs, this keeps targetUid as it is, so a value left by an earlier bindArgs
        // still affects the request flag.
        if (containerView != null) this.container = containerView
        this.sourceType = scene
        this.subSourceType = source
        this.micUser = micUser
        this.roomId = roomId ?: ""
        this.seatIndex = position
    }

    // ==================== Setup ====================

    /**
     * 设置容器等配置
     */
    fun bindArgs(
        containerView: ViewGroup?,
        sourceType: String,
        targetUid: String,
        micUser: MicGiftUserInfo?,
        subSourceType: String,
        seatIndex: Int
    ) {
        // roomId is not touched here; it comes from the roomInfo observer or the sendGift
        // fallback.
        this.container = containerView
        this.sourceType = sourceType
        this.targetUid = targetUid
        this.micUser = micUser
        this.subSourceType = subSourceType
        this.seatIndex = seatIndex
        AppLogger.d("SCetrndltfioonerGl", "ssDecat nteea=$sourceType ep=oTmryo$seatIndex eian=nortc$containerView")
    }

    fun sendGift(
        sendGiftInfo: GiftInfo,
        url: String?,
        comboText: String?,
        maxLevel: Int,
        sendGiftType: Int,
        senderMessage: String? = null,
        target: String? = null,
        user: UserInfo? = null,
        extra: String? = null,
        duration: Int = 1,
        tag: String? = null,
        comboId: Int? = null,
        tabId: Int = -1
    ) {
        // 检查 sourceType 是否为空字符串
        if (TextUtils.isEmpty(this.sourceType)) {
            // An empty sourceType aborts the send with only an error log, so a setup call must run
            // first.
            AppLogger.e("SCetrndltfioonerGl", "SCeua ril tnsnutiers)aot mle tspr(G nedaottsmDitfo a")
            return
        }

        // 如果 roomId 为空，从 liveRoomViewModel 获取
        if (this.roomId.isEmpty()) {
            // Used only when neither bind nor the roomInfo observer has supplied an id.
            this.roomId = this.liveRoomViewModel.roomName
        }

        // rankCount 1 gives the game id, which may be null; 2 gives the nickname; any other value,
        // including null, gives "".
        val rankTargetLabel: String? = when (this.liveRoomViewModel.rankCount.value) {
            1 -> this.liveRoomViewModel.roomInfo.value?.gameInfo?.gameId
            2 -> this.liveRoomViewModel.nickname.value
            else -> ""
        }

        // A null or blank target falls back to the mic user's uid, then to "". The flag is "1"
        // when targetUid is non-blank and appears inside target as a case-sensitive substring: for
        // targetUid "42", a target of "142,7" also gives "1".
        val request = GiftSendViewModel.GiftSendRequest(
            sendGiftInfo,
            this.sourceType,
            target?.takeIf { it.isNotBlank() } ?: (this.micUser?.uid ?: ""),
            user,
            this.subSourceType,
            url ?: "",
            comboText ?: "",
            this.giftSendViewModel.recentGift?.name ?: "",
            this.giftSendViewModel.recentGift?.count ?: 0,
            maxLevel,
            this.roomId,
            sendGiftType,
            senderMessage,
            extra,
            duration,
            if (this.targetUid.isNotBlank() && target != null && target.contains(this.targetUid, false)) "1" else "2",
            this.seatIndex,
            this.liveRoomViewModel.roomMode,
            rankTargetLabel,
            tag,
            tabId,
            SendMode.Normal,
            comboId,
            this.liveRoomViewModel.titleText.value
        )

        // The request is passed with false as the second argument.
        this.giftSendViewModel.startSend(request, false)
    }

    /**
     * A null gift returns before recording; with no mic user the uid is "".
     */
    fun recordMicGift(gift: GiftInfo?, count: Int) {
        giftSendViewModel.recordGift(
            gift ?: return,
            this.micUser?.uid ?: "",
            count
        )
    }

    // ==================== Gift Result ====================

    /**
     * 处理礼物发送结果
     */
    fun onGiftResult(
        model: GiftResultInfo,
        targetUser: UserInfo,
        targetUserList: String?,
        luckyComboGift: ComboLuckyGift?,
        isFirstUser: Boolean
    ) {
        // 如果 sourceType 不是 "intimacy_space"，触发礼物动画和结果显示
        if (this.sourceType != "intimacy_space") {
            // The intimacy_space scene skips both GiftDisplay calls but still posts GiftEvent
            // below.
            model.giftInfo?.let { gift ->
                try {
                    // 触发礼物动画
                    (ServiceLocator.get(GiftDisplay::class.java) as GiftDisplay)
                        .showInRoom(
                            this.activity,
                            gift,
                            model.singleComboAmount,
                            this.container,
                            true
                        )

                    // sourceType 处理
                    val processedSource = if (this.sourceType == "summon_bell") {
                        // For summon_bell, only isAdvanceGive == 1 keeps the scene; otherwise
                        // showResult gets "im". GiftEvent still carries the raw sourceType.
                        if (model.isAdvanceGive == 1) {
                            this.sourceType
                        } else {
                            "im"
                        }
                    } else {
                        this.sourceType
                    }

                    // 显示礼物结果
                    (ServiceLocator.get(GiftDisplay::class.java) as GiftDisplay)
                        .showResult(
                            this.activity,
                            gift,
                            model,
                            processedSource,
                            this.subSourceType,
                            model.type,
                            targetUser,
                            targetUserList,
                            luckyComboGift,
                            this.roomId,
                            isFirstUser
                        )
                } catch (e: Exception) {
                    // A failed lookup, cast or showInRoom call also skips showResult; the error is
                    // logged and GiftEvent is still posted.
                    AppLogger.e("SCetrndltfioonerGl", "sO neotrfrserriGbe:rvde$e")
                }
            }
        }

        // 发送 GiftEvent 事件
        AppBus.post(
            GiftEvent(
                model,
                model.type ?: "",
                model.sendResult ?: "",
                model.sendGiftFrom ?: "",
                targetUser,
                this.sourceType,
                targetUserList,
                luckyComboGift
            )
        )
    }

    /**
     * EventBus delivers this handler on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            // Only code 4180 carrying GiftEffectParams is handled; any other payload returns
            // quietly.
            4180 -> {
                val params = event.value as? GiftEffectParams ?: return

                // name becomes sourceType, iconUrl becomes targetUid, description becomes
                // subSourceType and count becomes seatIndex.
                bindArgs(
                    containerView = params.container,
                    sourceType = params.name,
                    targetUid = params.iconUrl,
                    micUser = params.user?.let { MicGiftUserInfo(it) },
                    subSourceType = params.description,
                    seatIndex = params.count
                )

                // level is recorded as the count before sending, so the gift is recorded even when
                // sendGift later aborts on an empty sourceType.
                recordMicGift(params.gift, params.level)

                AppLogger.i(
                    "SCetrndltfioonerGl",
                    "ENIoENVGiSO_ _=_ITNDTfnFEF$params $this"
                )

                // 执行发送
                sendGift(
                    params.gift,
                    params.giftUrl,
                    params.comboText,
                    params.level,
                    params.type,
                    params.message,
                    params.target,
                    params.user,
                    params.extra,
                    params.duration,
                    params.tag,
                    params.id
                )
            }
        }
    }

}

/*
 * Shows gift animations over a live or private room and routes gift events into a
 * LiveGiftController. onLayoutReady builds that controller, then either the newer float view or
 * the older float manager with its message panel and game float animation, chosen by a stored
 * flag. Gifts arrive through two main-thread EventBus handlers: onRoomEvent for gifts sent by
 * others and onSendGiftEvent for the user's own gifts. Each handler filters by scene or room id,
 * rewrites robot recipients to the self uid, then calls presenter.showGift. anchorInfo must be set
 * by onRoomInfoUpdated before others' gifts are shown, and a KvStore flag holds back the rank
 * dialog until the page is resumed.
 */
package app.live.room5

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.banner3.PrivateRoomViewModel
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.LiveGameFloatAnimView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui14.RtlDialog
import app.live.model2.RankPopup
import app.live.ui.RankDialogFactory.createRankDialog
import app.live.gift2.LiveGiftController
import app.live.gift2.FloatViewController
import app.live.gift2.ComboLuckyGiftPanel
import app.live.gift2.LiveMessagePanel
import gift.ui.GiftDisplay
import app.banner4.GiftFloatManager
import app.live.game.LiveGameFloatPresenter
import app.live.ctrl.ValueBox
import app.model.data.GiftEvent as SendGiftEvent
import app.chat.attachment.GiftMsgAttachment
import app.event2.EventBus as AppEventBus
import app.event2.BindEventBus
import app.user3.UserManager
import app.ui12.ActivityHelper
import ui.DimenUtils
import app.ui12.KvStore
import app.ui10.DisplayInfo
import app.dialog.internal.ViewUtils
import app.account.isSelf
import decoration.DecorationStore
import app.service.ServiceLocator
import app.liveroom.model.NotificationCmdSuccess
import app.room.share.LiveRoomFragment
import app.device2.JsonUtils
import app.dispatch2.AppUtils
import StringDecoder.StringDecoder
import app.core4.ActivityTracker
import app.core4.Logger
import StringDecoder.StringDecoder.decode

/**
 * 礼物动画悬浮层 + 游戏浮动动画
 */
@BindEventBus
class GiftOverlayFragment : LiveRoomFragment() {

    /**
     * Assigned only in onLayoutReady; both event handlers read it, so an event handled before
     * layout would throw UninitializedPropertyAccessException.
     */
    lateinit var presenter: LiveGiftController
    /**
     * Both views are bound in bindViews, which has to run before onLayoutReady passes
     * giftContainer to the overlay controllers.
     */
    lateinit var giftContainer: FrameLayout
    lateinit var floatAnimView: LiveGameFloatAnimView
    /**
     * Holds the rank dialog currently open; showPromptDialog dismisses it before creating a new
     * one, so this field never leaves two open.
     */
    var loadingDialog: RtlDialog? = null
    /**
     * Stays null until onRoomInfoUpdated runs and is cleared by event 4121; while it is null,
     * gifts from other users are not animated.
     */
    var anchorInfo: AnchorInfo? = null
    /** The private room's call (as the private room's other panels read it); null outside a private room. */
    val callInfo: PrivateRoomCallInfo? get() = (activity as? PrivateRoomActivity)?.let { ViewModelProvider(it)[PrivateRoomViewModel::class.java].callInfo }
    /**
     * Read once on first use and then cached; the NONE mode adds no locking, and the readers shown
     * here run on the main thread.
     */
    val currentUser: UserInfo? by lazy(LazyThreadSafetyMode.NONE) { UserManager.getCurrentUser() }
    // 是否使用新版礼物悬浮层（默认 true）
    val useNewOverlay = StringDecoder.getPreferences(decode("baes"), decode("f_nnocgiuioctfn"))
        .getBoolean(decode("ufiv_msa_wienoentn_lail_e_"), true)

    override fun getLayoutId(): Int = R.layout.s8p

    override fun initPresenter() {
        // presenter is created in onLayoutReady
    }

    /**
     * rootView is only available from this point, which is why initPresenter leaves the controller
     * uncreated.
     */
    override fun onLayoutReady() {
        // Create gift animation presenter
        presenter = LiveGiftController(rootView, this)

        // Scale and position the streamer layout for normal rooms
        if (roomParams?.isNormalRoom() == true) {
            val controller = presenter
            controller.streamerLayout.scaleX = 0.9f
            controller.streamerLayout.scaleY = 0.9f
            // Bottom margin is dp(96) plus a quarter of the screen height; with a 2000-pixel
            // screen and dp(96) giving 288, the offset is 288 + 500 = 788 before toInt.
            val baseOffset = DimenUtils.dp(96) + DisplayInfo.screenHeight * 0.25f
            // Only the left and bottom margins are passed; null is given for top and right.
            ViewUtils.setMarginsDp(controller.streamerLayout, DimenUtils.dp(-10).toInt(), null, null, baseOffset.toInt())
            Logger.d(decode("GartCreerfteSllirnotom"), decode("s olTe=rcenipSamtga") + baseOffset)
        }

        // The controllers created here are not kept in fields; each receives this fragment and the
        // views it needs.
        if (useNewOverlay) {
            // 新版礼物悬浮层
            FloatViewController(giftContainer, this)
        } else {
            // 旧版礼物悬浮层
            val floatManager = GiftFloatManager(giftContainer, this)
            LiveMessagePanel(rootView, this, floatManager)
            // 游戏浮动动画
            if (roomParams?.isGameRoom() != true) {
                LiveGameFloatPresenter(floatAnimView, this)
            }
        }
        // Created on both overlay paths.
        ComboLuckyGiftPanel(rootView, this)
    }

    override fun setupListeners() {
        // No UI listeners needed
    }

    override fun bindViews() {
        floatAnimView = rootView.findViewById(R.id.doy)
        giftContainer = rootView.findViewById(R.id.doh)
    }

    /** Replaces the robot recipient uid in the gift list with the self uid */
    fun updateGiftRecipients(list: List<BatchGiftDetails>?) {
        // Changes list elements in place and returns nothing. It has no effect when the list is
        // null or the private call has no robot. Entries addressed to the robot uid get the self
        // uid, which becomes null if selfUserInfo is absent. Each callInfo read resolves the
        // ViewModel again through the getter.
        if (callInfo?.robotInfo != null && list != null) {
            list.forEach { gift ->
                if (gift.toUid == callInfo?.robotInfo?.userInfo?.getUidString()) {
                    gift.toUid = callInfo?.selfUserInfo?.userInfo?.getUidString()
                }
            }
        }
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        // In a private room the anchor comes from the call info, not from info. If callInfo is
        // null, AnchorInfo is still built with null fields, so the non-null check in onRoomEvent
        // passes.
        if (mActivity is PrivateRoomActivity) {
            val author = callInfo?.resolveUserInfo(AppUtils.isCurrentUserInterviewee())
            val authorInfo = author?.userInfo
            Logger.d(decode("RcmatfferooFEg"), decode("pormaoIReofvint=") + authorInfo?.nickname)
            anchorInfo = AnchorInfo(
                authorInfo?.getUidString(), authorInfo?.nickname,
                authorInfo?.avatar
            )
        } else {
            anchorInfo = info.anchorInfo
        }
    }

    /**
     * 显示排行榜弹窗
     */
    fun showPromptDialog(rankPopup: RankPopup) {
        // Writing false here means a later onResume, which needs this flag on, will not show the
        // dialog again.
        KvStore.putValue(false, decode("nsed_aogwem__vseoagt_h"))
        loadingDialog?.dismiss()
        loadingDialog = createRankDialog(requireActivity(), rankPopup)
        // 仅当自己在榜单中时
        rankPopup.rankItems?.let {
            if (it.any { entry -> entry.uid == UserManager.getUid() }) {
                lifecycle.coroutineScope.launch {
                }
            }
        }
    }

    /**
     * Any exception, including a JSON parse failure of the stored popup, is caught and only
     * logged, so resuming always completes.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (KvStore.isFlagOn(decode("nsed_aogwem__vseoagt_h"))) {
                val rankPopUpStr = KvStore.getString(decode("iirs_kn_ceonnd_maaiatug_"), decode(""))
                if (!rankPopUpStr.isNullOrEmpty()) {
                    val rankPopup = JsonUtils.gson.fromJson(rankPopUpStr, RankPopup::class.java)
                    // 仅当自己在榜单中时
                    rankPopup?.rankItems?.let {
                        // The dialog is restored only when the current uid appears among the rank
                        // items.
                        if (it.any { entry -> entry.uid == UserManager.getUid() }) {
                            showPromptDialog(rankPopup)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(decode("msm-log"), decode("chvrsS:o ckhneaSoeaRgrIkrw ") + e.stackTraceToString())
        }
    }

    /**
     * 房间事件
     * - 4105: 显示礼物动画
     * - 4121: 清理状态
     * - 4191: 排行榜弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBox) {
        when (event.type) {
            4105 -> {
                // Data that is not a GiftMsgAttachment is dropped without logging.
                val giftAttachment = event.data as? GiftMsgAttachment
                if (giftAttachment == null) {
                    return
                }
                // Game rooms and normal rooms expect different scene values; an attachment from
                // the other kind of scene is logged and ignored.
                val expectedScene = if (roomParams?.isGameRoom() == true) {
                    decode("prtvia_moero")
                } else {
                    decode("liev")
                }

                if (giftAttachment.scene != expectedScene) {
                    Logger.w(
                        decode("RcmatfferooFEg"),
                        decode("Nsnehccee=eSatmeetoegn s t  ") +
                            (if (roomParams?.isGameRoom() == true) decode("prtvia_moero") else decode("liev")) +
                            decode(",ecaetgtSm=e.ttehcnna") + giftAttachment.scene
                    )
                    return
                }

                // 跳过自己的礼物
                val senderUid = giftAttachment.userId
                // The user's own gifts are skipped here because onSendGiftEvent animates them from
                // the send result.
                if (!UserManager.isSelf(senderUid) && anchorInfo != null) {
                    val controller = presenter
                    // Prepare gift info
                    val giftInfo = GiftInfo(
                        giftCoins = giftAttachment.giftCoins,
                        id = giftAttachment.giftId,
                        iconUrl = giftAttachment.iconUrl,
                        giftEffectId = giftAttachment.giftAnimType,
                        effectUrl = giftAttachment.giftAnimUrl,
                        voiceUrl = giftAttachment.giftSoundUrl
                    )
                    giftInfo.extAnimUrl = giftAttachment.giftAnimExtUrl

                    var senderAvatar = giftAttachment.userAvatar
                    // A viewer who is not the anchor, in a call with a robot, sees the robot's
                    // avatar instead of the sender's.
                    if (currentUser?.isAnchor != true) {
                        if (callInfo?.robotInfo != null) {
                            senderAvatar = callInfo?.robotInfo?.userInfo?.avatar ?: decode("")
                        }
                    }
                    // The robot's nickname is used only when a robot is present and the viewer is
                    // not the anchor; in every other case the attachment's nickname is kept.
                    val senderName = if (callInfo?.robotInfo != null) {
                        if (currentUser?.isAnchor != true) {
                            callInfo?.robotInfo?.userInfo?.nickname ?: decode("")
                        } else {
                            giftAttachment.userNickname
                        }
                    } else {
                        giftAttachment.userNickname
                    }
                    val senderId = giftAttachment.userId
                    val senderGender = giftAttachment.userGender
                    // Determine target user name
                    var targetName = giftAttachment.targetNickname
                    // In a robot call the anchor sees their own name as the target. Otherwise a
                    // blank target name falls back to the anchor's nickname.
                    if (callInfo?.robotInfo != null && currentUser?.isAnchor == true) {
                        targetName = currentUser?.nickName ?: decode("")
                    } else {
                        val anchor = anchorInfo
                        if (targetName.isBlank()) {
                            targetName = anchor?.nickname ?: decode("")
                        }
                    }
                    val targetId = giftAttachment.targetUid
                    val comboId = giftAttachment.comboId
                    val comboTotal = giftAttachment.comboCount
                    val giftUnitPrice = giftAttachment.singleComboAmount
                    val luckyGift = ComboLuckyGift(
                        decode(""),
                        giftAttachment.comboId,
                        giftAttachment.isSmallReward,
                        giftAttachment.totalLuckyGiftWonMul,
                        giftAttachment.totalLuckyGiftWonMulShow,
                        giftAttachment.totalLuckyGiftWonCoins,
                        giftAttachment.isBigReward,
                        giftAttachment.bigLuckyGiftWonMul,
                        giftAttachment.bigLuckyGiftWonMulShow,
                        giftAttachment.bigLuckyGiftWonCoins
                    )
                    // Get portrait frame info
                    val portraitFrameType = giftAttachment.portraitFrameType
                    val portraitFrameUrl = giftAttachment.portraitFrameUrl
                    // Check if multiple targets
                    val hasMultipleTargets = giftAttachment.hasMultipleTargets()
                    val targetUserList = giftAttachment.getTargetUserList()
                    // Runs before toMutableList below, so the copied list holds the same rewritten
                    // entries.
                    updateGiftRecipients(targetUserList)
                    // Show gift animation
                    controller.showGift(
                        senderAvatar,
                        senderName,
                        senderId,
                        senderGender,
                        targetName,
                        targetId,
                        comboId,
                        comboTotal,
                        giftUnitPrice,
                        false,
                        luckyGift,
                        portraitFrameType,
                        portraitFrameUrl,
                        hasMultipleTargets,
                        targetUserList?.toMutableList(),
                        roomParams?.getModeType(),
                        giftAttachment.luckyGiftType,
                        giftAttachment.getLuckyGiftWonList()?.toMutableList(),
                        giftAttachment.giftAmount,
                        giftAttachment.getSuperLuckyGiftWonList()?.toMutableList(),
                        giftInfo
                    )
                    // The full-room effect through GiftDisplay is shown only when the controller's
                    // activity is valid and the fragment is not foreign; otherwise the case is
                    // only logged.
                    if (ActivityHelper.isInvalid(controller.activity)) {
                        Logger.d(decode("GartCreerfteSllirnotom"), decode("sAleGi wsttgolhefr nnrimlaiuI"))
                    } else if (controller.isForeignFragment) {
                        Logger.d(
                            decode("GartCreerfteSllirnotom"),
                            decode("sArvonw ctrGuir:mieoeoocNpn tyitfprtttAT inuth") +
                                ActivityTracker.getTopActivity() + decode(" :crneutr") + controller.activity
                        )
                    } else {
                        val rootView = controller.activity.findViewById<FrameLayout>(R.id.o0m)
                        // This second GiftInfo is the one passed to GiftDisplay and carries the
                        // target's extra detail in tempGiftDetail.
                        val eg = GiftInfo(
                            giftCoins = giftAttachment.giftCoins,
                            id = giftAttachment.giftId,
                            iconUrl = giftAttachment.iconUrl,
                            giftEffectId = giftAttachment.giftAnimType,
                            effectUrl = giftAttachment.giftAnimUrl
                        ).apply {
                            extAnimUrl = giftAttachment.giftAnimExtUrl
                        }
                        eg.tempGiftDetail = giftAttachment.getTargetExtraSpecie()
                        ServiceLocator.get(GiftDisplay::class.java).showInRoom(
                            controller.activity,
                            eg,
                            giftAttachment.singleComboAmount,
                            rootView,
                            false
                        )
                    }
                }
                // Runs for every gift attachment that passed the scene check, including the user's
                // own, provided the room is visible and the gift type is a wish gift.
                if (isRoomVisible() && giftAttachment.giftType == "gift_wish") {
                    AppEventBus.post(NotificationCmdSuccess(8205, null))
                }
            }

            4121 -> {
                // Clear anchor info
                anchorInfo = null
                // Stops running animations; with anchorInfo cleared, gifts from others are ignored
                // until room info arrives again.
                presenter.releaseAnimations()
            }
            4191 -> {
                (event.data as? RankPopup)?.let {
                    // The dialog opens at once only when the flag, which defaults to true, is on
                    // and the page is resumed. Otherwise the flag is set to true so that onResume
                    // can show a stored popup later.
                    if (KvStore.getBoolean(decode("nsed_aogwem__vseoagt_h"), true) && isPageResumed) {
                        showPromptDialog(it)
                    } else {
                        KvStore.putValue(true, decode("nsed_aogwem__vseoagt_h"))
                    }
                }
            }
        }
    }

    /**
     * 发送礼物事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: SendGiftEvent) {
        // Logs the receiver, live id and combo id before any filtering.
        Logger.d(decode("RcmatfferooFEg"), StringBuilder().apply {
            append(decode("ofsee=EevS innenGtndct"))
            append(event.receiver)
            append(" lvdIi=e")
            append(event.giftResult.liveId)
            append(decode(" =cmIoodb"))
            append(event.giftResult.comboId)
        }.toString())
        // Only send results meant for a live room or a private room are handled here.
        if (event.receiver != "live" && event.receiver != "private_room") {
            return
        }
        // In game rooms the caller uid is the id to match; in other rooms it is the preview room
        // type.
        val rid = if (roomParams?.isGameRoom() == true) {
            callInfo?.callerUid
        } else {
            roomParams?.getPreviewRoomType()
        }
        Logger.d(decode("RcmatfferooFEg"), StringBuilder().apply {
            append("gdI=tvieeL")
            append(rid)
            append(" t=esovP)(iioRrma")
            append(roomParams?.isGameRoom())
        }.toString())
        // A null rid is replaced by a decoded default before being compared with the result's
        // liveId; a mismatch drops the event with a warning.
        if ((rid ?: decode("")) != event.giftResult.liveId) {
            Logger.w(decode("RcmatfferooFEg"), decode("ncrhtt  meu terooron"))
            return
        }
        // Nothing is shown when the send result has no gift info.
        event.giftResult.giftInfo?.let { giftInfo ->
            val myDecorations = DecorationStore().getDecorations()
            val myPortraitHead = myDecorations?.getAvatarFrame()
            // Batch recipient details are passed on only when the event's message is not blank.
            val batchGiftDetails = if (!event.message.isNullOrBlank()) {
                event.giftResult.batchGiftDetails
            } else {
                null
            }
            updateGiftRecipients(batchGiftDetails)
            // The current user is the sender and event.sender the target. The self flag is true,
            // multiple targets are off, and the portrait frame comes from the user's own avatar
            // frame decoration.
            presenter.showGift(
                currentUser?.avatarUrl ?: decode(""),
                currentUser?.nickName ?: decode(""),
                currentUser?.uid ?: decode(""),
                currentUser?.gender ?: decode(""),
                event.sender.nickName ?: decode(""),
                event.sender.uid,
                event.giftResult.comboId ?: decode(""),
                event.giftResult.comboCount,
                event.giftResult.singleComboAmount,
                true,
                event.luckyGift,
                myPortraitHead?.rscType,
                myPortraitHead?.rscUrl,
                false,
                batchGiftDetails?.toMutableList(),
                roomParams?.getModeType(),
                event.giftResult.luckyGiftType,
                event.giftResult.luckyGiftWonList,
                event.giftResult.giftAmount,
                event.giftResult.superLuckyGiftList,
                giftInfo
            )
        }
    }

    companion object Factory {
        fun newInstance(params: BaseRoomParams): GiftOverlayFragment {
            return GiftOverlayFragment().apply {
                // The params go into the arguments Bundle, which Android restores when the
                // fragment is recreated.
                arguments = Bundle().apply { putParcelable(decode("raomadot_"), params) }
            }
        }
    }
}

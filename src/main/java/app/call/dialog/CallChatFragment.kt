/*
 * Base fragment for the in-call chat overlay. initViews looks up the chat, input, gift and
 * peer-info views and wires their listeners. initData binds the guide-prompt and call-room view
 * models and starts UserInfoLoader. Text the user types goes out through MessageSender and comes
 * back as an attachment that addMessage appends to chatAdapter. EventBus subscribers append
 * incoming chat, system and gift messages the same way and scroll the list to its end, and gift
 * events also drive giftOverlay and a full-screen gift effect. callState supplies the target uid,
 * session id and timestamp that go into most TrackEvents sent through EventReporter, and initViews
 * must run before any view field is non-null.
 */
package app.call.dialog

import StringDecoder.StringDecoder
import adapter.ChatAdapter
import app.contacts.list.TextLabelDelegate
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apputil.AppUtils
import app.dispatch2.DispatchRunnable as DelayedTask
import app.dispatch2.ImageCaptureUtils
import app.chat.attachment.CallInviteAttachment
import app.chat.attachment.GiftMsgAttachment
import app.ui14.BaseActivity
import app.call.state.CallState
import callvm.CallRoomViewModel
import callvm.ChatGuideLoadTask
import callvm.ChatGuideViewModel
import camera.CameraSettings
import app.chat.model.AttachmentHolder
import app.chat.model.CustomAttachmentHolder
import chat.item.AttachmentItem
import app.ui13.CallbackAdapter as ChatItemClickListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.chat.GuideSentenceInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.netease.nimlib.sdk.msg.model.IMMessage
import config.FeatureFlags
import decoration.DecorationStore as DecorationRepository
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusUtils
import app.analytics4.EventChain as EventParamUtils
import app.model.data.GiftEvent
import app.model.data.UserEntry
import follow.FollowManager
import fragmentutil.FragmentUtils
import app.live.gift2.LiveGiftController
import giftmsg.GiftMessageEvent
import app.chat.GiftPanelFragment
import app.gift.anim.GiftAnimationHelper as GiftEffectPlayer
import giftselect.SelectGiftEvent
import im.MessageSender
import app.image5.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui11.ClickDispatcher as ChatClickListener
import app.text.LogChain as LogHelper
import app.text.LogChain as LogUtils
import app.analytics4.EventChain as ViewAndNetUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import panel.PanelViewUtils
import payment.PayGiftEvent
import prompt.PromptClickListener
import log.api.Analytics as EventReporter
import app.analytics4.EventBuilder as TrackEvent
import app.ui12.ViewAndNetUtil as ViewExt
import app.user3.UserManager
import user.WalletManager
import app.core4.ActivityTracker
import app.core4.ClickUtils
import app.core4.KeyboardObserver
import app.core4.Logger
import app.core4.ToastHelper

/**
 * CallChatFragment - 通话聊天界面基类
 * 提供聊天输入栏、消息列表、礼物按钮等基础通话功能的布局和交互。
 */
@BindEventBus
abstract class CallChatFragment : CallDialogFragment() {

    /**
     * Tag passed to Logger and LogUtils below; it is open so a subclass can log under its own tag.
     */
    open val logTag =
        StringDecoder.decode("VnCtemeanteCdononoiollCpc")

    // ---- 基础 UI 组件 ----
    var messageList: RecyclerView? = null
    /**
     * Shown while the keyboard is up and when release opens the input; set to GONE when the
     * keyboard closes.
     */
    var giftBar: View? = null
    var expandButton: View? = null
    /**
     * Tapping this, like moreButton, opens the input bar through release.
     */
    var openInputView: TextView? = null
    /**
     * sendButton is enabled only while this field holds text, and addMessage clears it after a
     * manual send.
     */
    var inputEdit: EditText? = null
    var sendButton: ImageView? = null
    var avatarView: ImageView? = null
    /**
     * Horizontal list of guide prompts fed by callViewModel's guideSentence.
     */
    var promptList: RecyclerView? = null

    /**
     * Container handed to GiftEffectPlayer for the full-screen gift animation.
     */
    var giftContainer: FrameLayout? = null
    /**
     * Activity-scoped guide view model, set in initData.
     */
    @JvmField
    var callViewModel: ChatGuideViewModel? = null
    /**
     * Hosts GiftPanelFragment; panelToggleButton toggles it and resetCallUi sets it to GONE.
     */
    var callPanel: View? = null
    /**
     * Time the gift panel was last opened. Zero means no span is being timed, so a second close
     * reports no duration.
     */
    var callStartMillis: Long = 0L
    var moreButton: ImageView? = null
    var panelToggleButton: View? = null
    var switchCameraButton: ImageView? = null
    /**
     * Mirrors the keyboard state reported by KeyboardObserver; logState hides the keyboard only
     * when this is true.
     */
    var giftBarShown = false

    // ---- 用户信息 UI 元素 ----
    var coinIcon: ImageView? = null
    @JvmField
    var rankIcon: ImageView? = null
    /**
     * Hidden by followUpdate once an active follow arrives.
     */
    var followIcon: ImageView? = null
    var durationText: TextView? = null
    /**
     * followUpdate widens this to 110 dp when it hides followIcon.
     */
    var giftBadgeContainer: View? = null
    /**
     * The peer-info block at the top (UserInfoLoader sizes it for the follow button; hidden while the
     * keyboard is up). No layout in the tree gives it an id, so nothing assigns it and it stays null.
     */
    var topBar: View? = null
    /**
     * Local user's profile. onSendGiftEvent uses it as the gift sender and showGiftPlaceholder
     * uses it as the receiver.
     */
    var userInfo: UserInfo? = null
    /**
     * Set at the end of initData; supplies rtcEngine for camera switching and extraInfo for
     * transfer-anchor gift banners.
     */
    var callRoom: CallRoomViewModel? = null

    // ---- 对端用户 ----
    @JvmField
    var peerUserInfo: UserInfo? = null
    /**
     * Created in initViews only when callState is null or its callType is not 1; otherwise it
     * stays null and every showGift call on it is skipped.
     */
    var giftOverlay: LiveGiftController? = null

    // ---- 聊天数据 ----
    val promptAdapterHolder: Lazy<TextLabelDelegate> = lazy { TextLabelDelegate() }

    /**
     * Created on first access, which is the first chatAdapter read; all chat rows in this class go
     * through this single instance.
     */
    val chatAdapterHolder: Lazy<ChatAdapter> = lazy { ChatAdapter() }

    /**
     * Local uid read once at construction; showGiftPlaceholder compares gift senders against it.
     */
    val chatId: String = UserManager.getUid()

    /**
     * Role code for analytics: 2 when the current user is an anchor, and 1 otherwise or when no
     * user is set. It is computed on first use and stays fixed afterwards.
     */
    val roleHolder: Lazy<Int> = lazy {
        val vz = UserManager.getCurrentUser()
        if (vz != null && vz.isAnchor) 2 else 1
    }

    val chatAdapter get() = chatAdapterHolder.value

    // ---- 公共方法 ----

    final override fun onHide() {
        // final, so hiding any subclass always runs resetCallUi after the parent's hide.
        super.onHide()
        resetCallUi()
    }

    /**
     * 重置通话 UI：收起键盘、隐藏礼物面板并上报状态
     */
    fun resetCallUi() {
        // Hides the keyboard first if giftBarShown says it is up.
        logState()
        callPanel?.visibility = View.GONE
        // Closes the timing span opened by setPanelVisible(true) and reports it.
        setPanelVisible(false)
        reportAction(StringDecoder.decode("pya"),
            StringDecoder.decode("vioiaPyedudoA"), false)
    }

    open fun onCallStart() {
        // 供子类重写
    }

    /**
     * Does nothing until both peerUserInfo and avatarView exist, so it only has an effect after
     * initViews and once the peer is known.
     */
    fun loadAvatar() {
        val info = peerUserInfo ?: return
        val avatar = avatarView ?: return
        val avatarUrl = info.avatarUrl
        // In restricted mode the default mipmap is shown even when a URL exists.
        if (avatarUrl.isNullOrEmpty() || AppUtils.isRestrictedMode()) {
            // 本地默认头像
            avatar.setImageResource(R.mipmap.sm7)
            return
        }
        // The same mipmap is the placeholder while the URL loads.
        ImageLoader.loadImage(avatar, info.avatarUrl, R.mipmap.sm7)
    }

    // ---- 生命周期 ----

    override fun initViews() {
        super.initViews()
        val root = rootView
        val activity = hostActivity

        // 初始化礼物浮层控制器
        if (root != null && activity != null) {
            // giftOverlay needs both the root view and the host activity; if either is missing it
            // stays null.
            val s = callState
            if (s == null || s.callType != 1) {
                giftOverlay = LiveGiftController(root, activity)
            }
        }

        // 获取 View 引用
        expandButton = rootView?.findViewById(R.id.dp9)
        // Each lookup leaves its field null when rootView or the id is absent, and the listeners
        // below use ?. calls, so a missing view is skipped.
        messageList = rootView?.findViewById(R.id.dlk)
        giftBar = rootView?.findViewById(R.id.dus)
        openInputView = rootView?.findViewById(R.id.duw)
        moreButton = rootView?.findViewById(R.id.duo)
        inputEdit = rootView?.findViewById(R.id.duv)
        sendButton = rootView?.findViewById(R.id.h5d)
        avatarView = rootView?.findViewById(R.id.o7y)
        callPanel = rootView?.findViewById(R.id.opw)
        giftContainer = rootView?.findViewById(R.id.dwg)
        panelToggleButton = rootView?.findViewById(R.id.dws)
        switchCameraButton = rootView?.findViewById<ImageView>(R.id.obf)
        giftBadgeContainer = rootView?.findViewById(R.id.dg7)

        // 显示面板按钮
        if (FeatureFlags.giftPanelEnabled) {
            // Without the flag the toggle keeps the visibility its layout gives it.
            panelToggleButton?.visibility = View.VISIBLE
        }

        expandButton?.setOnClickListener(ChatClickListener(this, 6))

        // 键盘弹起/收起监听
        KeyboardObserver(hostActivity!!) { shown ->
            LogUtils.logBoolean("isp nO:e", StringBuilder(), shown, logTag)
            // Records the keyboard state so logState knows whether it has to hide the keyboard.
            giftBarShown = shown
            if (shown) {
                giftBar?.visibility = View.VISIBLE
                topBar?.visibility = View.INVISIBLE
            } else {
                giftBar?.visibility = View.GONE
                // On close, DelayedTask with code 9 is posted on expandButton to run 100 ms later
                // instead of inside the keyboard callback.
                expandButton?.postDelayed(DelayedTask(this, 9), 100L)
                topBar?.visibility = View.VISIBLE
            }
            // Targets itemCount, one past the last row, so the newest message is brought into
            // view.
            messageList?.smoothScrollToPosition(chatAdapter.itemCount)
        }

        // 输入框文本监听
        sendButton?.isEnabled = false
        inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                sendButton?.isEnabled = (s?.length ?: 0) > 0
            }
        })

        // 打开输入栏
        val toggleInput = View.OnClickListener { v ->
            v.isClickable = false
            // Opens the input bar and reports the click; the view stays unclickable for 600 ms so
            // quick double taps are dropped.
            release(this)
            v.postDelayed({ v.isClickable = true }, 600L)
        }
        openInputView?.setOnClickListener(toggleInput)
        moreButton?.setOnClickListener(toggleInput)

        // 发送消息
        sendButton?.setOnClickListener { v ->
            v.isClickable = false
            // Empty text is not sent. A manual send that reaches addMessage later clears the
            // field.
            val text = inputEdit?.text?.toString() ?: StringDecoder.decode("")
            if (text.isNotEmpty()) {
                sendText(text, true)
            }
            v.postDelayed({ v.isClickable = true }, 600L)
        }

        // 面板显示/隐藏切换
        panelToggleButton?.setOnClickListener { v ->
            v.isClickable = false
            // The panel's current visibility picks the direction. If visible,
            // setPanelVisible(false) runs and the panel becomes GONE; otherwise
            // setPanelVisible(true) runs, SelectGiftEvent 32769 is posted and the panel becomes
            // VISIBLE.
            val panelView = callPanel
            if (panelView != null) {
                var visibility = View.VISIBLE
                val isVisible = panelView.visibility == View.VISIBLE
                if (isVisible) {
                    setPanelVisible(false)
                    visibility = View.GONE
                } else {
                    setPanelVisible(true)
                    // This fragment only reacts to code 32770 in updateSelectGift, so this 32769
                    // post is meant for other subscribers.
                    EventBusUtils.post(SelectGiftEvent(32769, 0))
                }
                // The visibility is applied after the tracking call in setPanelVisible.
                panelView.visibility = visibility
            }
            v.postDelayed({ v.isClickable = true }, 600L)
        }

        // 聊天消息列表
        messageList?.layoutManager = LinearLayoutManager(hostActivity)
        // The same lazy adapter instance is attached here and then given its click listener.
        messageList?.adapter = chatAdapter
        chatAdapter.onItemClickListener = ChatItemClickListener(this)

        promptList = rootView?.findViewById(R.id.oo0)
        promptList?.layoutManager = LinearLayoutManager(
            hostActivity,
            LinearLayoutManager.HORIZONTAL,
            false)
        promptList?.adapter = promptAdapterHolder.value
        // PromptClickListener receives this fragment and code 7.
        promptAdapterHolder.value.onItemClickListener = PromptClickListener(this, 7)

        // 加载 GiftPanelFragment 到 callPanel 容器
        val panelActivity = hostActivity
        // The panel is added under a fixed tag, and onCallStateChanged looks it up with the same
        // tag string, so the two must stay equal.
        if (panelActivity != null && callPanel != null) {
            val fm = panelActivity.supportFragmentManager
            FragmentUtils
                .addFragment(fm,
                    callPanel?.id,
                    StringDecoder.decode("ggitrffa_"), GiftPanelCallback(this))
        }

        // 初始化用户信息 UI
        coinIcon = rootView?.findViewById(R.id.dgd)
        durationText = rootView?.findViewById(R.id.dgh)
        rankIcon = rootView?.findViewById(R.id.dg6)
        followIcon = rootView?.findViewById(R.id.dgb)

        // The follow request and a click event go out at once. The icon is hidden only later, when
        // followUpdate receives an active UserEntry.
        followIcon?.setOnClickListener {
            it.isClickable = false
            val targetUid = callState?.targetUid ?: StringDecoder.decode("")
            Logger.d(logTag, StringDecoder.decode("dwUleoto=r f-laditqg") + targetUid)
            FollowManager.instance
                .follow(targetUid,
                    StringDecoder.decode("ifcooll_l_nlaw"))
            val event = TrackEvent(StringDecoder.decode("vlald_oice"))
            // ImageCaptureUtils.putParam calls are nested: the inner call's result feeds the outer
            // one, and the outer result becomes the key for sessionId.
            val chatKey = ImageCaptureUtils.putParam("floowl",
                event,
                ImageCaptureUtils.putParam("flwllockc_oi",
                    event,
                    StringDecoder.decode("epyee_tvtn"),
                    "eas_tenettv"),
                "chat_id")
            event.put(chatKey, callState?.sessionId)
            event.put(StringDecoder.decode("tiudrtea_g"), callState?.targetUid)
            event.put(StringDecoder.decode("c_atgdlli_a"), callState?.extraInfo?.callTagId)
            // report(event, false, 3) is the call shape used for each event in this class.
            EventReporter.report(event, false, 3)
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        // Camera switching goes through the call room's rtcEngine, and both are null-checked.
        ClickUtils.setOnClickListener(switchCameraButton) {
            val room = callRoom
            if (room != null) {
                Logger.log("L", StringDecoder.decode("smhticaarCwe"))
                room.rtcEngine?.switchCamera()
            }
            CameraSettings.isSwitched = !CameraSettings.isSwitched
        }
    }

    // ---- 面板控制 ----

    fun setPanelVisible(visible: Boolean) {
        // Each call reports one event carrying the visibility flag, the target uid and the session
        // id.
        val params = TrackEvent(StringDecoder.decode("ifitb_xngo"))
        params.put(EventParamUtils.putBoolParam(visible,
            params,
            ImageCaptureUtils.putParam("calling",
                params,
                StringDecoder.decode("sneec"),
                "visible"),
            "tdagUtrie"),
            callState?.targetUid)
        params.put(StringDecoder.decode("cdhnleaIn"),
            callState?.sessionId)
        // Opening starts the timer and calls WalletManager.refresh.
        if (visible) {
            callStartMillis = System.currentTimeMillis()
            WalletManager.refresh()
        }
        // On a close with a running timer, the elapsed milliseconds are added. For example, opened
        // at 10000 and closed at 13500 adds 3500. The timer then resets to 0, so a repeated close
        // adds nothing.
        if (!visible && callStartMillis > 0) {
            val elapsed = System.currentTimeMillis() - callStartMillis
            params.put(StringDecoder.decode("waitSec"),
                elapsed.toString())
            callStartMillis = 0L
        }
        EventReporter.report(params, false, 3)
    }

    // ---- 聊天操作 ----

    open fun sendText(text: String, isManual: Boolean) {
        // Sends with type 10 and the call's uid, session, extra info and timestamp. The callback's
        // attachment goes to addMessage with fromSend true, so a send event is reported too.
        val cs = callState
        MessageSender.sendText(10,
            cs?.targetUid,
            cs?.sessionId,
            text,
            cs?.extraInfo,
            cs?.timestamp) { custom: CallInviteAttachment, sent: IMMessage ->
            addMessage(custom, sent.uuid, isManual, true)
        }
    }

    /**
     * Sends an invite [attachment] the caller has already filled in to the call's peer, with
     * [text] as the message text; once sent it joins the chat list as sendText's messages do.
     * Nothing is sent without a peer.
     */
    fun sendAttachment(attachment: CallInviteAttachment, text: String, isManual: Boolean, fromSend: Boolean) {
        val cs = callState
        val target = cs?.targetUid
        if (target.isNullOrEmpty()) return
        // The invite is stamped with the call timestamp before the message is built.
        attachment.setTime(cs?.timestamp)
        val message = com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage(
            target, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, text, attachment)
        // On success the caller's attachment object, not one from the sent message, is what joins
        // the list.
        app.chat.session.MessageSender.sendMessage(message, false, false, object : app.chat.session.SendCallback {
            override fun onFailed(i: Int) {
                // sendMessage has already shown the failure toast; a failed invite is not added.
            }

            override fun onSuccess(iMMessage: IMMessage) {
                addMessage(attachment, iMMessage.uuid, isManual, fromSend)
            }
        })
    }

    /**
     * Appends custom as a chat row and scrolls to it, and clears the input only for manual sends.
     * When fromSend is true it reports a message event.
     */
    fun addMessage(
        custom: CallInviteAttachment,
        msgUuid: String?,
        isManual: Boolean,
        fromSend: Boolean
    ) {
        val attachment = AttachmentItem(custom)
        chatAdapter.addData(attachment)
        messageList?.smoothScrollToPosition(chatAdapter.itemCount)
        if (isManual) {
            inputEdit?.setText(StringDecoder.decode(""))
        }
        if (fromSend) {
            // The source is 1 for a manual send and 2 for anything else, such as a prompt-driven
            // send that passes isManual false.
            val source = if (isManual) 1 else 2
            val event = TrackEvent(StringDecoder.decode("csteemlcgda_l__issagahnen"))
            // ViewAndNetUtils.putParam takes msgUuid and returns the key under which the local uid
            // is stored.
            event.put(ViewAndNetUtils.putParam("msgUuid",
                event,
                msgUuid,
                "udi"),
                UserManager.getUid())
            event.put(StringDecoder.decode("tagItrde"),
                callState?.targetUid)
            event.put(StringDecoder.decode("roel"),
                roleHolder.value.toString())
            event.put(StringDecoder.decode("chat_id"),
                callState?.sessionId)
            // putIntParam stores the source and returns the key for the timestamp; with no
            // callState the stored string is "null".
            event.put(ViewAndNetUtils.putIntParam(source,
                event,
                StringDecoder.decode("sedpyneT"),
                "tiem"),
                callState?.timestamp.toString())
            EventReporter.report(event, false, 3)
        }
    }

    // ---- EventBus 事件处理 ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectGift(event: SelectGiftEvent) {
        // Only code 32770 is acted on; any other code, including the 32769 this fragment posts, is
        // ignored here.
        if (event.code == 32770) {
            PanelViewUtils.onGiftSelected(callPanel)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: UserEntry) {
        // Inactive entries are ignored. An active one shows a toast, hides followIcon and widens
        // giftBadgeContainer.
        if (event.active) {
            ToastHelper.show(R.string.q82)
            followIcon?.let { ViewExt.setVisible(it, false) }
            giftBadgeContainer?.let { container ->
                val lp = container.layoutParams
                // If layoutParams is null, no width is set and null is assigned back.
                lp?.width = ViewExt.dpToPx(110).toInt()
                container.layoutParams = lp
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: GiftEvent) {
        // Results without giftInfo are dropped. Here the local userInfo is the sender and
        // event.sender the receiver, the reverse of showGiftPlaceholder, and true is passed where
        // that path passes false.
        val resultInfo = event.giftResult
        val giftInfo = resultInfo.giftInfo ?: return
        // A new DecorationRepository is created per event to read the avatar frame; both its type
        // and URL may be null.
        val decorations = DecorationRepository().getDecorations()
        val avatarFrame = decorations?.getAvatarFrame()
        val receiver = event.sender
        giftOverlay?.showGift(userInfo?.avatarUrl ?: StringDecoder.decode(""),
            userInfo?.nickName ?: StringDecoder.decode(""),
            userInfo?.uid ?: StringDecoder.decode(""),
            userInfo?.gender ?: StringDecoder.decode(""),
            receiver.nickName ?: StringDecoder.decode(""),
            receiver.uid,
            resultInfo.comboId ?: StringDecoder.decode(""),
            resultInfo.comboCount,
            resultInfo.singleComboAmount,
            true,
            event.luckyGift,
            avatarFrame?.rscType,
            avatarFrame?.rscUrl,
            resultInfo.isSendAllMic,
            null,
            null,
            resultInfo.luckyGiftType,
            resultInfo.luckyGiftWonList,
            resultInfo.giftAmount,
            resultInfo.superLuckyGiftList,
            giftInfo)
    }

    final override fun onCallStateChanged(mediaType: CallState) {
        // After the parent handles the change, the tagged gift panel gets the current sessionId as
        // both sceneId and roomId. If the panel was never added, nothing changes.
        super.onCallStateChanged(mediaType)
        val gift = hostActivity!!.supportFragmentManager.findFragmentByTag(StringDecoder.decode("ggitrffa_")) as? GiftPanelFragment
        if (gift != null) {
            val sessionId = callState?.sessionId
            gift.sceneId = sessionId
            gift.roomId = sessionId
            LogHelper.logValue("uacdhhpeeCnenn= ltandIlIda",
                sessionId,
                Logger,
                StringDecoder.decode("GlPiargtenfFa"))
        }
    }

    /**
     * Incoming chat attachments are appended without any sender check and then scrolled into view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallChatMsg(msg: CustomAttachmentHolder) {
        val attachment = msg.attachment
        Logger.log(logTag, StringDecoder.decode("rCMiC l:lgtrs geeahtsa") + attachment)
        chatAdapter.addData(AttachmentItem(attachment))
        messageList?.smoothScrollToPosition(chatAdapter.itemCount)
    }

    /**
     * Same handling as registerCallChatMsg, for AttachmentHolder events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallSystemMsg(msg: AttachmentHolder) {
        val attachment = msg.attachment
        Logger.log(logTag, StringDecoder.decode("rCeelsttissMa gySm:re lg") + attachment)
        chatAdapter.addData(AttachmentItem(attachment))
        messageList?.smoothScrollToPosition(chatAdapter.itemCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerGiftMsgEvent(event: GiftMessageEvent) {
        val nimMsg = event.message
        val attachment = nimMsg.attachment
        // Only GiftMsgAttachment payloads are handled. The row is added for every gift, but
        // showGiftPlaceholder returns early for the local user's own gifts.
        if (attachment is GiftMsgAttachment) {
            chatAdapter.addData(AttachmentItem(attachment))
            messageList?.smoothScrollToPosition(chatAdapter.itemCount)
            showGiftPlaceholder(attachment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerPayGiftEvent(event: PayGiftEvent) {
        // A pay event is reported with the flag true.
        reportAction(StringDecoder.decode("pya"),
            StringDecoder.decode("giftPay"), true)
    }

    // ---- 内部方法 ----

    private fun showGiftPlaceholder(attachment: GiftMsgAttachment) {
        // This report runs before the activity and sender checks, so it fires for own gifts as
        // well.
        reportAction(StringDecoder.decode("vedoi"),
            StringDecoder.decode("ctaeipUodn"), true)
        val activity = hostActivity ?: return
        // 自己发出的礼物不再播放
        if (attachment.userId == this.chatId) return

        // Rebuilds a GiftInfo from the attachment fields for the overlay.
        val giftInfo = GiftInfo(
            giftId = attachment.giftId,
            iconUrl = attachment.iconUrl,
            giftName = attachment.giftName,
            animType = attachment.giftAnimType,
            animUrl = attachment.giftAnimUrl,
            giftType = attachment.giftType)
        giftInfo.extAnimUrl = attachment.giftAnimExtUrl

        // For a transfer anchor outside restricted mode, the banner shows the agent's avatar and
        // name instead of the attachment's sender, and missing agent values fall back to the
        // default string.
        val isTransfer = callRoom?.extraInfo
            ?.isTransferAnchor() ?: false
        val anchorAvatar: String?
        if (isTransfer && !AppUtils.isRestrictedMode()) {
            anchorAvatar = callRoom?.extraInfo?.transfer
                ?.agentAvatar ?: StringDecoder.decode("")
        } else {
            anchorAvatar = attachment.userAvatar
        }
        val senderName: String?
        if (isTransfer && !AppUtils.isRestrictedMode()) {
            senderName = callRoom?.extraInfo?.transfer
                ?.agentName ?: StringDecoder.decode("")
        } else {
            senderName = attachment.userNickname
        }

        // ComboLuckyGift is assembled from the attachment's small- and big-reward fields.
        giftOverlay?.showGift(anchorAvatar,
            senderName,
            attachment.userId,
            attachment.userGender,
            userInfo?.nickName ?: StringDecoder.decode(""),
            userInfo?.uid ?: StringDecoder.decode(""),
            attachment.comboId,
            attachment.comboCount,
            attachment.singleComboAmount,
            false,
            ComboLuckyGift(
                StringDecoder.decode(""),
                attachment.comboId,
                attachment.isSmallReward,
                attachment.totalLuckyGiftWonMul,
                attachment.totalLuckyGiftWonMulShow,
                attachment.totalLuckyGiftWonCoins,
                attachment.isBigReward,
                attachment.bigLuckyGiftWonMul,
                attachment.bigLuckyGiftWonMulShow,
                attachment.bigLuckyGiftWonCoins),
            attachment.portraitFrameType,
            attachment.portraitFrameUrl,
            attachment.hasMultipleTargets(),
            null,
            null,
            attachment.luckyGiftType,
            attachment.getLuckyGiftWonList()?.toMutableList(),
            attachment.giftAmount,
            attachment.getSuperLuckyGiftWonList()?.toMutableList(),
            giftInfo)

        // The effect player gets giftId as an Int: 0 when it is null or not numeric, so "12a"
        // becomes 0.
        GiftEffectPlayer.showGift(activity,
            attachment.giftName,
            attachment.giftId?.toIntOrNull() ?: 0,
            attachment.iconUrl,
            attachment.giftAnimUrl,
            attachment.giftAnimExtUrl,
            attachment.giftAnimType,
            attachment.singleComboAmount,
            giftContainer,
            false,
            attachment.findTargetDetails())
    }

    override fun initData() {
        super.initData()
        // Taken from the host activity's ViewModelProvider, so the view model is shared with other
        // fragments on that activity and outlives this fragment.
        callViewModel = ViewModelProvider(hostActivity!!)
            .get(ChatGuideViewModel::class.java)
        // Each new guide sentence replaces the prompt list's data with its callingPrompts. The
        // observer follows the activity's lifecycle, not the fragment's.
        callViewModel?.guideSentence?.observe(hostActivity!!) { info: GuideSentenceInfo ->
            promptAdapterHolder.value.setNewData(info.callingPrompts)
        }
        // ChatGuideLoadTask runs in the view model's scope, which lasts as long as the
        // activity-scoped view model.
        callViewModel?.let { callChat ->
            callChat.viewModelScope.launch(block = ChatGuideLoadTask(callChat, null))
        }

        // When hostActivity is missing, the top tracked activity is adopted if it is a
        // BaseActivity.
        if (hostActivity == null) {
            val top = ActivityTracker.getTopActivity(ActivityTracker.instance)
            if (top is BaseActivity) {
                hostActivity = top
            }
        }
        // UserInfoLoader starts only for an activity that is neither destroyed nor finishing, in
        // that activity's lifecycle coroutine scope.
        hostActivity?.takeUnless { it.isDestroyed }?.takeIf { !it.isFinishing }?.let { activity ->
            activity.lifecycle.coroutineScope.launch(block = UserInfoLoader(this, null) as suspend CoroutineScope.() -> Unit)
        }

        // callRoom is set last.
        callRoom = ViewModelProvider(hostActivity!!)
            .get(CallRoomViewModel::class.java)
    }

    /**
     * Logs giftBarShown and hides the keyboard only when it is up. The KeyboardObserver callback
     * then updates giftBarShown when the keyboard actually closes.
     */
    fun logState() {
        val msg = StringDecoder.decode("hoeh abiKsoeKnbrdoiaywir: e Sddgy") + giftBarShown
        Logger.log(logTag, msg)
        if (giftBarShown) {
            AppUtils.hideKeyboard(hostActivity)
        }
    }

    /**
     * release is static and takes the fragment, so listeners can pass this.
     */
    companion object {
        /**
         * 显示输入栏并上报点击事件
         */
        @kotlin.jvm.JvmStatic
        fun release(view: CallChatFragment) {
            view.giftBar?.visibility = View.VISIBLE
            // The input is made focusable and focused before the keyboard is shown, so the
            // keyboard targets inputEdit.
            view.inputEdit?.isFocusable = true
            view.inputEdit?.isFocusableInTouchMode = true
            view.inputEdit?.requestFocus()
            AppUtils.showKeyboard(view.hostActivity, null)

            // The click event carries the local uid, the target uid, the role code and the session
            // id.
            val params = TrackEvent(StringDecoder.decode("cstigecanlmaoli_lgs_hcni_yk"))
            params.put(StringDecoder.decode("udi"),
                UserManager.getUid())
            params.put(StringDecoder.decode("tagItrde"),
                view.callState?.targetUid)
            params.put(StringDecoder.decode("roel"),
                view.roleHolder.value.toString())
            params.put(StringDecoder.decode("chat_id"),
                view.callState?.sessionId)
            EventReporter.report(params, false, 3)
        }
    }
}

/*
 * Runs one chat session screen: it reads the peer account, session type and entry route from the
 * fragment arguments, builds the message list panel and the input panel, and then drives them from
 * ChatViewModel flows and the private-call view model's LiveData. initViews must run before
 * setupUi and observeViewModel, because they read the fields it fills: account, userInfo,
 * messageListPanel and panelController. Outgoing messages pass from sendMessage through
 * processOutgoingMessage, which applies the free-chat, VIP, relation, reply and free-IM gates,
 * tags the message's extension fields and hands it to MessageSender. Event-bus handlers on the
 * main thread refresh the chat state, badges and panels after calls, payments, gift actions and
 * summon-bell events. onResume and onPause switch the NIM chatting account, and onDestroy removes
 * the observers that initViews registered.
 */
package app.chat

import android.media.AudioManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.foundation.lazy.layout.bmq
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import app.dialog.internal.ViewUtils as ViewAnimator
import events.AppMainEvent
import app.model.data.CallEndEvent
import appevents.FreeCallUpdateEvent
import events.PaySuccessEvent
import app.chat.attachment.GiftAttachment
import attach.ProfileCardAttachment
import attach.TimeHiddenAttachment
import app.chat.filter.BaseFragment
import app.chat.CallStartHandler as PriceConfirmCallback
import app.chat.FirstLoadListener as FirstLoadCallback
import chat.filter.NotificationFilter as MessageEventListener
import app.chat.ChatFragment2 as ChatContainerFragment
import app.chat.GiftAnimFragment as InputPanelFragment
import binding.LifecycleBinder
import blocklist.BlockListChangeListener
import blocklist.BlockListManager
import blocklist.ListenerMatcher
import app.profile.ProfileBannerView as BottomPanelBinder
import app.event2.BindEventBus as BusSubscriber
import app.event2.EventPoster
import callbacks.IndexedCallback
import app.settings4.CallScene as CallMode
import callmodel.CallCountdown
import app.proto2.CallScene2 as CallScenes
import callorigin.CallOrigin
import chatstate.ChatCounters
import chatstate.ChatViewModel
import chatstate.LimitReason
import chatstate.LoadCallGuideTask
import chatstate.LoadChatUserTask
import chatstate.ReportPaidReplyTask
import chatui.Scopes
import chatui.ViewHolderFactories

import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting
import com.prirerex.lite.vibe.app.internal.dialog.PrivateRoomPriceDialog as PrivatePriceDialog
import com.prirerex.lite.vibe.app.internal.dialog.ReplyRewardDialog
import com.prirerex.lite.vibe.app.internal.dialog.SummonBellEvent
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nim.uikit.business.session.module.list.messageListFlow
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import common.CallState
import app.core4.ClickUtils as Clicks
import app.core4.Logger as DebugLog
import app.core4.Dialogs
import common.LevelConfigs
import app.core4.Logger
import app.core4.AppResources as Texts
import app.core4.ToastHelper as Toasts
import common.UserConfigStore
import core.AppScope
import core.ChatDialogHelper
import app.model.data.ChatScreenState
import StringDecoder.StringDecoder as Strings
import crush.CrushButtonRefreshEvent
import entry.ChatEntry
import org.greenrobot.eventbus.Subscribe
import flags.AppFlags
import app.upload.model.UploadEvent as GiftSelectEvent
import guide.CallGuidePanel
import guide.CallGuideStore
import guide.GreetingPanel
import guide.SimpleGiftPanel
import app.chat.activity.ChatActivity as HostActivity
import app.image5.ImageLoader
import app.chat.input.InputPanel as BaseInputPanel
import app.chat.input.AudioCallPanel as ChatInputPanel
import inputpanel.EntranceState
import app.chat.input.PanelHost.PanelFactory as InputPanel
import app.chat.input.ChatMode as SeatMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import listeners.IndexedListener
import menu.MessageMenus
import app.chat.model.MessagePair as MessageRefreshEvent
import app.chat.extra.MessageExtraKey as ExtKey
import app.greeting.TokenSource as SendWay
import app.analytics2.CallEventParams
import msgwriter.MessageExt
import navigation.LiveJumpHelper
import app.core4.AppResources as StringRes

import org.greenrobot.eventbus.ThreadMode

import origin.CallCenter
import origin.ChatSource
import app.calltask.AppContext as PayTrigger
import party.PartyState
import app.live.gift2.PayLauncher
import pay.ReplyTracker
import pricing.PriceConfig
import privatecall.CheckCallTask
import privatecall.LoadCountdownTask
import app.upload4.PrivateRoomViewModel as PrivateCallViewModel
import app.ui.AvatarClickListener
import app.dialog.DismissClickListener
import promo.VipPromoCounter
import recharge.FirstRechargeGuide
import ringtone.RingPlayer
import sending.DraftManager
import app.chat.session.MessageSender
import app.user3.UserRepository2 as UserCache
import session.UserSession
import app.ui12.ActivityHelper as ContextChecks
import app.ui12.KvStore as Prefs
import support.ViewExt
import tasks.PanelTextRunnable
import app.live.util.dispatch.CallDispatch as CallTrace
import trackdata.TrackSources
import app.analytics4.EventBuilder as TrackEvent
import log.api.Analytics as Tracker
import users.ChatUsers
import util.Helpers
import videocall.VideoCallStarter
import StringDecoder.StringDecoder

@BusSubscriber
class ChatFragment3 : BaseFragment(), ModuleProxy {

    // ==================== UI 引用 ====================

    var headerLayout: ConstraintLayout? = null

    /**
     * The party badge row; updateLiveBadges shows it only while the peer is in a party and parties
     * are not hidden, and hides it when the live action row takes over.
     */
    var giftLayout: ConstraintLayout? = null

    /**
     * The party badge's animation; its click listener is attached in bindListeners.
     */
    var giftAnimView: LottieAnimationView? = null

    /**
     * Holds the banner; setupUi hides it on LiveDialog screens and shows it on every other screen
     * type.
     */
    var bannerContainer: FrameLayout? = null

    /**
     * The live action row; it is shown only when the peer is live and this user is already in a
     * call, in a party, or has the party room shown.
     */
    var actionLayout: ConstraintLayout? = null

    /**
     * The list's RecyclerView; if the layout lacks it, no MessageListPanelEx is built and
     * messageListPanel stays null.
     */
    var messageRecycler: RecyclerView? = null

    /**
     * Cache behind getInputPanelLayout; while it is null, each call searches the parent fragment
     * again.
     */
    var cachedInputLayout: FrameLayout? = null

    /**
     * The live badge's animation; a click checks the peer's live-room status.
     */
    var bottomAnimView: LottieAnimationView? = null

    /**
     * Gift entry view; updateSelectGift hides it when a gift-select event with action 32771
     * arrives.
     */
    var giftPanel: ConstraintLayout? = null

    var dialogHelper: ChatDialogHelper? = null

    /**
     * The rate bar created in initViews; updateRateText writes its price text and may hide it for
     * some peers.
     */
    var bottomBar: app.media.send.MediaItemViewHolder? = null

    var chatState: ChatScreenState? = null

    /**
     * Built at the end of setupUi over the content view; it stays null when the fragment has no
     * content view.
     */
    @JvmField
    var inputPanel: BottomPanelBinder? = null

    /**
     * Looked up in initViews with the other views.
     */
    var titleText: TextView? = null

    /**
     * Built at most once, in setupUi; the null check there stops a second guide panel from being
     * stacked on the header.
     */
    var callGuidePanel: CallGuidePanel? = null

    // ==================== 会话数据 ====================

    var entryType: ChatEntry? = null
    /**
     * Read only by onAppMainEvent, which clears it and starts a private call when the matching app
     * event arrives.
     */
    var callEndPending = false
    @JvmField
    var initialized = false
    /**
     * Peer account from the arguments. It selects the cached user, the chatting account, read
     * receipts and block-list matches; while it is null, the user load and the receipts are
     * skipped.
     */
    @JvmField
    var account: String? = null
    /**
     * Read from the arguments and passed, together with account, to the NIM chatting-account and
     * last-message calls.
     */
    @JvmField
    var sessionType: SessionTypeEnum? = null
    /**
     * The peer as cached in UserCache at init, possibly null. onCallOffRefreshCmd changes this
     * object in place, so the rate text, badges and calls all see the new rebate.
     */
    var userInfo: UserInfo? = null
    /**
     * Text from the arguments that initViews posts into the chat input once the input view exists.
     */
    var extraText: String? = null
    /**
     * Null when the RecyclerView is missing, so every reader guards it; observeCanGreet then falls
     * back to an empty flow.
     */
    @JvmField
    var messageListPanel: MessageListPanelEx? = null
    /**
     * The input panel made by InputPanel.create. Some features (gift panel, summon bell, prefilled
     * text) work only when it is a ChatInputPanel.
     */
    @JvmField
    var panelController: BaseInputPanel? = null

    /**
     * The greeting panel, built only outside simple mode.
     */
    var giftBinder: GreetingPanel? = null

    val sharedState = lazy(SharedStateInitializer)

    /**
     * Chat state for this peer: ui state, user flow, screen type, seat mode and relation.
     */
    val chatViewModel: ChatViewModel by viewModels()

    /**
     * The private-room call state: call info, price setting, error codes and countdown.
     */
    val sessionViewModel: PrivateCallViewModel by viewModels()

    /**
     * Holds drafts saved through saveMessageDraft; processOutgoingMessage removes a message's
     * draft once the message passes every gate.
     */
    val draftManager = DraftManager()

    /**
     * Registered with the NIM receive observer in initViews and unregistered in onDestroy, under
     * the same null check on the observer service.
     */
    val messageObserver = IncomingMessageObserver(this)

    // 当前会话对象被拉黑时刷新输入栏
    val messageInterceptor = object : BlockListChangeListener {
        // The uid parameter is ignored; only an entry in the added list whose uid equals this
        // session's account triggers the refresh.
        override fun onBlockListAdded(uid: String?, list: ArrayList<BlockInfo>, isAll: Boolean) {
            list.firstOrNull { it.uid == account } ?: return
            panelController?.refreshInputState()
        }

        // Removals do not refresh the input bar.
        override fun onBlockListRemoved(uid: String?, list: ArrayList<BlockInfo>, isAll: Boolean) {}
    }

    // 已发送消息数达到这些次数时弹出 VIP 引导
    var vipLevels: ArrayList<Int> = arrayListOf(2, 6, 15, 22, 33)

    /** 校验是否可以继续发消息，不可发时引导充值，返回 false */
    fun checkChatPermission(trigger: PayTrigger, fromCall: Boolean): Boolean {
        // When the decoded free-chat switch is on, every check is skipped and the method returns
        // true.
        val freeChat = Prefs.isOn(StringDecoder.decode("c_faaht_eencr"))
        var allowed = true
        if (!freeChat) {
            val isVip = UserSession.isVip()
            val tag = StringDecoder.decode("d-iqpv")
            Logger.i(tag, StringDecoder.decode("iVps=i") + isVip + "," + UserSession.currentUser()?.isVip)
            // Only non-VIP users outside simple mode and audit mode, with no free IM left, reach
            // the balance check.
            if (!isVip && !AppFlags.isSimpleMode() && !Helpers.isAuditMode() && !chatViewModel.uiState.value.freeImAvailable) {
                val balance = UserSession.wallet.balance()
                if (!isVip) {
                    // Blocked when the balance is below one message's price; for example, a
                    // balance of 5 against a price of 10 leads into the recharge flow.
                    if (balance < PriceConfig.messagePrice()) {
                        val activity = activity
                        // With no activity attached, no guide can be shown and allowed stays true.
                        if (activity != null) {
                            // When free IM is exhausted, a toast and the recharge page appear and
                            // the method falls through to allowed = false; no quick pay follows.
                            if (chatViewModel.uiState.value.limitReason == LimitReason.FreeImExhaust) {
                                Toasts.show(R.string.jt1)
                                val scene = EventScene.ChatSecGems
                                val sessionId = chatViewModel.sessionId()
                                PayLauncher.openRecharge(activity, PayExtraInfo(fromChat = true), scene, sessionId)
                            } else if (!FirstRechargeGuide.tryShow(activity, EventScene.LiveRoomPay)) {
                                // The tracking source falls back to the decoded default when none
                                // was stored.
                                var source = TrackSources.get(StringDecoder.decode("uttrgeicnena_nashe_crt"))
                                if (source == null) {
                                    source = StringDecoder.decode("")
                                }
                                val event = TrackEvent(StringDecoder.decode("ioen_i_gorxdwgaah_ohslcb"))
                                event.put(StringDecoder.decode("frmo"), source)
                                event.put("CONTENT", trigger.name)
                                Tracker.report(event, false, 3)
                                // Outside a call, the chat source is first refreshed from the
                                // latest message so that payment tracking sees it.
                                if (!fromCall) {
                                    setCallFrom()
                                }
                                // Opens quick pay, then reports a second event that repeats the
                                // source and trigger name and adds a status field.
                                PayLauncher.openQuickPay(activity, StringDecoder.decode("3"), EventScene.ChatSecGems, chatViewModel.sessionId())
                                val resultEvent = TrackEvent(StringDecoder.decode("ioen_e_gorxrwtsah_lhsucb"))
                                resultEvent.put(StringDecoder.decode("frmo"), source)
                                resultEvent.put("CONTENT", trigger.name)
                                resultEvent.put(StringDecoder.decode("sautst"), StringDecoder.decode("2"))
                                allowed = false
                                Tracker.report(resultEvent, false, 3)
                                return allowed
                            }
                            // Reached after the free-IM recharge or the first-recharge guide;
                            // either way sending is refused.
                            allowed = false
                        }
                    }
                }
            }
        }
        return allowed
    }

    /** 构建资料卡消息，过滤掉 excludedIds 中出现的内容 */
    suspend fun buildProfileCard(user: UserInfo, excludedIds: String?): ProfileCardAttachment {
        // Suspends while the view model loads the profile card's content items.
        var items: List<ContentData> = chatViewModel.loadProfileItems()
        if (excludedIds != null && excludedIds.length != 0) {
            val kept = ArrayList<ContentData>()
            for (item in items) {
                val itemId = item.itemId
                // An item is dropped when its id occurs anywhere inside excludedIds (a
                // case-sensitive substring test); items with a null id are always kept.
                if (itemId != null && excludedIds.contains(itemId, false)) {
                    continue
                }
                kept.add(item)
            }
            items = kept
        }
        val uid = user.uid
        val nickName = user.nickName
        val name = nickName ?: StringDecoder.decode("")
        // The second argument is true for anyone who is not a plain user.
        val level = LevelConfigs.levelName(user.levelV2, !user.isUser)
        val address = user.addressNew
        val age = user.age
        // Female is tested before male, so a user flagged as both is shown as female; with neither
        // flag, the gender is Unknown.
        val gender = if (user.isFemale) {
            ProfileCardAttachment.Gender.Female
        } else if (user.isMale) {
            ProfileCardAttachment.Gender.Male
        } else {
            ProfileCardAttachment.Gender.Unknown
        }
        var intro = user.intro
        // An empty intro counts as missing, so the default intro is used.
        if (intro != null && intro.length <= 0) {
            intro = null
        }
        if (intro == null) {
            // Uses the default intro resource and falls back to the decoded default when the
            // fragment has no context.
            val defaultIntro = context?.getString(R.string.jrc)
            intro = defaultIntro ?: StringDecoder.decode("")
        }
        return ProfileCardAttachment(uid, name, level, address, age, gender, intro, items)
    }

    fun bindUserInfo(info: UserInfo?, relation: Boolean) {
        // Any exception from the panel calls is logged and swallowed, so a bad user record cannot
        // crash binding.
        try {
            Logger.i(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("dneqoteRussaf=iahlnIro -") + info?.hasRelation)
            if (info != null) {
                // Call info, the user with its seat mode and the user details are pushed in this
                // order, and then the rate text is rewritten from the fragment's userInfo, not
                // from info.
                panelController?.updateCallInfo(relation, info)
                panelController?.bindUser(
                    info,
                    relation,
                    if (chatViewModel.isReceiveOnly()) SeatMode.OnlyReceive
                    else if (chatViewModel.isCustomSeat()) SeatMode.CustomSeat else SeatMode.Normal,
                )
                panelController?.updateUser(info)
                updateRateText()
            }
        } catch (e: Exception) {
            Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("uU droyrBrepoIetsf=rnae") + e)
        }
    }

    /** 为外发消息补充分组、来源等扩展字段 */
    fun fillMessageExtras(extras: MutableMap<String, Any?>) {
        // In simple mode, the group and cash-level keys are copied from the latest message's
        // remote extension, even when their values are null.
        if (AppFlags.isSimpleMode()) {
            val latest = messageListPanel?.latestMessage
            if (latest != null) {
                try {
                    if (latest.remoteExtension != null) {
                        val groupKey = ExtKey.KeyMsgGroup
                        extras[groupKey.key()] = latest.remoteExtension[groupKey.key()]
                        val cashKey = ExtKey.KeyCashLevel
                        extras[cashKey.key()] = latest.remoteExtension[cashKey.key()]
                    }
                } catch (e: Exception) {
                    // A failure while reading the extension is only logged; the group default
                    // below still applies.
                    Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("2iexEct:np o") + e)
                }
            }
            // With no group yet, the peer's msgGroup is used when it parses as an Int; for
            // example, "7" is kept while "abc" or null falls back to the decoded default.
            val groupKey = ExtKey.KeyMsgGroup.key()
            if (extras[groupKey] == null) {
                val user = chatViewModel.userFlow().value
                var msgGroup: String?
                if (user != null) {
                    msgGroup = user.msgGroup
                    if (msgGroup != null) {
                        if (msgGroup.toIntOrNull() == null) {
                            msgGroup = null
                        }
                        if (msgGroup == null) {
                            msgGroup = StringDecoder.decode("2")
                        }
                    } else {
                        msgGroup = StringDecoder.decode("2")
                    }
                } else {
                    msgGroup = StringDecoder.decode("2")
                }
                extras[groupKey] = msgGroup
            }
        } else {
            // Entries other than the chat list and notifications take the current ChatSource and
            // make sure it carries the decoded prefix exactly once.
            val entry = entryType
            if (entry != ChatEntry.ChatList && entry != ChatEntry.Notification) {
                if (ChatSource.current().startsWith(StringDecoder.decode("r_"))) {
                    extras[ExtKey.KeyMsgFrom.key()] = ChatSource.current()
                } else {
                    extras[ExtKey.KeyMsgFrom.key()] = StringDecoder.decode("r_") + ChatSource.current()
                }
            } else {
                // Chat-list and notification entries take their source from the latest message;
                // with no latest message or no extension, no source key is set.
                val latest = messageListPanel?.latestMessage
                if (latest != null) {
                    try {
                        if (latest.remoteExtension != null) {
                            val stylish = latest.remoteExtension[ExtKey.KeyStylish.key()]
                            // A missing style key is only logged and tracked; it does not stop the
                            // source copy.
                            if (stylish == null) {
                                Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("stlhsy=i") + stylish)
                                Tracker.report(TrackEvent(StringDecoder.decode("mts_s_nlmiyo_httesxsoegtoirne_ne")), false, 3)
                            }
                            val extension = latest.remoteExtension
                            val fromKey = ExtKey.KeyMsgFrom
                            val msgFrom = extension[fromKey.key()]
                            Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("m=s_orgmf") + msgFrom)
                            if (msgFrom != null) {
                                // The cast throws when the stored value is not a String; the catch
                                // below logs it and leaves the key unset.
                                val from = msgFrom as String
                                if (!from.startsWith(StringDecoder.decode("r_"))) {
                                    extras[fromKey.key()] = StringDecoder.decode("r_") + from
                                } else {
                                    extras[fromKey.key()] = from
                                }
                            } else {
                                // With no source on the latest message, the decoded chat-list
                                // default is used.
                                extras[fromKey.key()] = StringDecoder.decode("chtsiatl")
                            }
                        }
                    } catch (e: Exception) {
                        Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("1iexEct:np o") + e)
                    }
                }
            }
        }
    }

    // ================================================================
    // 初始化链
    // ================================================================

    override fun getLayoutId(): Int = R.layout.s_p

    override fun initViews() {
        headerLayout = contentView?.findViewById(R.id.dlx)
        bannerContainer = contentView?.findViewById(R.id.ds9)
        giftLayout = contentView?.findViewById(R.id.djd)
        giftAnimView = contentView?.findViewById(R.id.oph)
        actionLayout = contentView?.findViewById(R.id.dj3)
        bottomAnimView = contentView?.findViewById(R.id.op8)
        messageRecycler = contentView?.findViewById(R.id.onb)
        // Filled through getInputPanelLayout, which searches the parent fragment for the input
        // layout.
        cachedInputLayout = getInputPanelLayout()
        giftPanel = contentView?.findViewById(R.id.d0k)
        titleText = contentView?.findViewById(R.id.dwq)

        // Everything that needs the session (panels, observers, user lookup) is built only when
        // arguments are present.
        val args = arguments
        if (args != null) {
            val from = args.getInt(StringDecoder.decode("frmo"))
            // The int is used as an ordinal of ChatEntry; getInt returns 0 when the key is absent,
            // which picks the first entry, and an out-of-range value throws.
            entryType = ChatEntry.values()[from]
            account = args.getString(StringDecoder.decode("account"))
            extraText = args.getString(StringDecoder.decode("iantadit_"))
            // Only the cached user is read here; LoadChatUserTask below fetches fresh data.
            userInfo = UserCache.getCachedUser(account ?: StringDecoder.decode(""))
            sessionType = args.getSerializable(StringDecoder.decode("tyep")) as SessionTypeEnum?
            val anchor = args.getSerializable(StringDecoder.decode("aconrh")) as IMMessage?

            val container = Container(activity, account, sessionType, this)
            // The rate bar; initViews keeps it in bottomBar and also hands it to the input panel.
            val rateBar = app.media.send.MediaItemViewHolder(view, lifecycle, IndexedCallback(this, 8))
            bottomBar = rateBar

            val recycler = messageRecycler
            // The message list panel is built only when the RecyclerView was found.
            val panel = if (recycler != null) {
                MessageListPanelEx(
                    container,
                    recycler,
                    anchor,
                    false,
                    false,
                    MessageMenus.default,
                    MessageEventListener(),
                    chatViewModel.screenType(),
                    ViewHolderFactories.forType(chatViewModel.screenType()),
                    IndexedListener(this, 8),
                    app.message.MessageTimeComparator(),
                    ChatUsers(UserSession.userFlow, chatViewModel.userFlow() as MutableStateFlow<UserInfo>),
                    false,
                )
            } else {
                null
            }
            messageListPanel = panel
            // Registers the first-load callback on the panel.
            panel?.setFirstLoadCallBack(FirstLoadCallback(this))

            // Waits for the login sync, then loads the list's messages (SyncThenLoadMessages).
            @Suppress("UNCHECKED_CAST")
            Scopes.of(viewLifecycleOwner).launch(Dispatchers.Main.immediate, block = SyncThenLoadMessages(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

            // The input panel needs both a content view and the scope below; if either is missing,
            // panelController stays null.
            val root = contentView
            if (root != null) {
                // When this scope is null, no input panel is created.
                val scope = bmq.p1(this)
                if (scope != null) {
                    val headerViews = app.media.send.StatusViewHolder(root)
                    val peer = account ?: StringDecoder.decode("")
                    val videoHandler = SetCallFromAction(this)
                    val voiceHandler = ExtensionMapHandler(this)
                    val inputHandler = InputActionHandler(this)
                    val fragmentManager = parentFragmentManager
                    val type = chatViewModel.screenType()
                    // No entrance state yet: the panel reports nothing (the no-op sink).
                    val entrance = chatViewModel.entranceState.value as EntranceState? ?: app.chat.input.NoOpEventSink()
                    val seatMode = if (chatViewModel.isReceiveOnly()) SeatMode.OnlyReceive
                    else if (chatViewModel.isCustomSeat()) SeatMode.CustomSeat else SeatMode.Normal
                    // An unset relation LiveData counts as no relation.
                    val relation = chatViewModel.relationActive.value ?: false
                    // Builds the concrete input panel for this screen type and seat mode; the
                    // handlers passed in route its input, voice, video and state callbacks back to
                    // this fragment.
                    val created = InputPanel.create(
                        root,
                        scope,
                        type,
                        peer,
                        container,
                        inputHandler,
                        voiceHandler,
                        videoHandler,
                        fragmentManager,
                        UserPropertiesGetter(this),
                        CallFromSwitchHandler(this),
                        headerViews,
                        rateBar,
                        entrance,
                        seatMode,
                        relation,
                        messageListPanel,
                        PanelStateHandler(this),
                        chatViewModel.uiState,
                        entryType,
                        getInputPanelLayout(),
                    )
                    // Ties the panel to the view lifecycle so that it follows the view, not the
                    // fragment.
                    LifecycleBinder.bind(viewLifecycleOwner.lifecycle, created)
                    panelController = created
                    // Only a ChatInputPanel gets the prefilled text, and it is posted so that it
                    // runs after the input view is attached.
                    val chatPanel = created as? ChatInputPanel
                    if (chatPanel != null) {
                        val text = extraText ?: StringDecoder.decode("")
                        chatPanel.inputView?.post(PanelTextRunnable(3, chatPanel, text))
                    }
                }
            }

            // The message observer and the block-list listener are registered only when the
            // observer service exists; onDestroy checks the same condition before undoing both.
            val observe = NimHelper.msgServiceObserve()
            if (observe != null) {
                observe.observeReceiveMessage(messageObserver, true)
                BlockListManager.addListener(messageInterceptor)
            }
        }

        // Outside simple mode, the VIP prompt thresholds come from remote config and replace the
        // defaults only when the config returns a non-empty array.
        if (!AppFlags.isSimpleMode()) {
            val thresholds = Strings.configOf(StringDecoder.decode("apupi_"), StringDecoder.decode("mtwcsg__onp_othiuov_s"))
                .get(Array<Int>::class.java, StringDecoder.decode("snutnc_eod"), null)
            Logger.i(
                StringDecoder.decode("d-iqpv"),
                StringDecoder.decode("steoCgnnuCidnfo=") + thresholds + StringDecoder.decode(",le=ieLvvp") + userInfo?.vipLevel,
            )
            if (thresholds != null && thresholds.isNotEmpty()) {
                vipLevels = ArrayList()
                vipLevels.addAll(thresholds.asList())
            }
            // Counts the thresholds already passed; for example, 7 sent messages against 2, 6, 15,
            // 22 and 33 gives 2.
            val sentCount = ChatCounters.sentCount
            var reached = 0
            for (level in vipLevels) {
                if (sentCount >= level) {
                    reached++
                }
            }
            VipPromoCounter.count = reached
            Logger.d(StringDecoder.decode("d-iqpv"), StringDecoder.decode("cwo=uStohn") + reached)
        }

        // Refreshes the chat state without forcing it, then reloads the peer user in the view
        // model's scope.
        chatViewModel.refreshChatState(false)
        val peer = account
        if (peer != null) {
            val viewModel = chatViewModel
            Helpers.scopeOf(viewModel).launch(block = LoadChatUserTask(viewModel, peer, null))
        }

        // The greeting check runs only for ordinary peers: not official, campaign or game users,
        // not whitelisted, and not on a LiveDialog screen.
        if (!AppFlags.isSimpleMode()) {
            val user = userInfo
            if (user == null || !user.isOfficialUser) {
                if (user == null || !user.isCampaignUser) {
                    if (user == null || !user.isGameUser) {
                        if (!UserConfigStore.isWhitelisted(userInfo?.uid)
                            && chatViewModel.screenType() !is ChatScreenType.LiveDialog
                        ) {
                            Scopes.of(viewLifecycleOwner).launch(block = GreetingCheckTask(this, null))
                        }
                    }
                }
            }
        }

        // Only the default screen type clears and reloads the gift cache, on the IO dispatcher.
        if (chatViewModel.screenType() == ChatScreenType.Default.INSTANCE) {
            // Clears and reloads the chat's gift list (ImCacheClearer).
            @Suppress("UNCHECKED_CAST")
            lifecycle.coroutineScope.launch(Dispatchers.IO, block = ImCacheClearer(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        // Summon-dialog entries open the gift panel after one second, so the input panel exists
        // before it is asked to show it.
        if (entryType == ChatEntry.SummonDialog) {
            lifecycle.coroutineScope.launch {
                delay(1000L)
                (panelController as? ChatInputPanel)?.showGiftPanel(false, getInputPanelLayout())
            }
        } else if (LiveJumpHelper.pendingRoomId.length > 0) {
            // The pending room id is read and reset before the delayed launch, so another chat
            // screen cannot open the same room again.
            val roomId = LiveJumpHelper.pendingRoomId
            LiveJumpHelper.pendingRoomId = StringDecoder.decode("")
            lifecycle.coroutineScope.launch {
                // Waits 1.5 seconds, then opens the live room only if the fragment still has an
                // activity.
                delay(1500L)
                val activity = activity
                if (activity != null) {
                    LiveJumpHelper.openLiveRoom(activity, true, account ?: StringDecoder.decode(""), roomId)
                }
            }
        }
    }

    override fun bindListeners() {
        val bottomView = bottomAnimView
        // The live badge (shown while the peer is live): checks the peer's live-room status (FollowClickListener).
        bottomView?.setOnClickListener(FollowClickListener(bottomView, this))
        val giftView = giftAnimView
        // The party badge (shown while the peer is in a party room): enters the peer's room (RoomDialogClickListener).
        giftView?.setOnClickListener(RoomDialogClickListener(giftView, this))
        // The gift entry's click goes through the click helper instead of a plain listener.
        Clicks.setOnClick(giftPanel, GiftPanelClickListener(this))
    }

    /**
     * The banner is visible on every screen type except LiveDialog.
     */
    override fun setupUi() {
        bannerContainer?.visibility =
            if (chatViewModel.screenType() !is ChatScreenType.LiveDialog) View.VISIBLE else View.GONE
        updateRateText()

        // Simple mode gets the simple gift panel, the other mode gets the greeting panel; the two
        // branches never both run.
        if (AppFlags.isSimpleMode()) {
            val root = contentView
            if (root != null) {
                val peer = chatViewModel.sessionId() ?: StringDecoder.decode("")
                SimpleGiftPanel(root, this, peer, chatViewModel.screenType())
            }
        }
        if (!AppFlags.isSimpleMode()) {
            val root = contentView
            if (root != null) {
                val context = requireContext()
                val peer = chatViewModel.sessionId() ?: StringDecoder.decode("")
                val owner = viewLifecycleOwner
                val gate = GreetingGate(chatViewModel)
                val canGreet = observeCanGreet()
                val screenEvents = ScreenEventSource(chatViewModel.screenEvents)
                giftBinder = GreetingPanel(peer, context, root, owner, gate, canGreet, screenEvents)
            }
        }

        // The call guide is only for normal seats: receive-only and custom-seat chats skip it.
        val receiveOnly = chatViewModel.isReceiveOnly()
        if (!receiveOnly && !chatViewModel.isCustomSeat()) {
            val peer = chatViewModel.sessionId() ?: StringDecoder.decode("")
            val guideKey = CallGuideStore.keyFor(peer)
            // A per-peer preference, true by default, decides whether the guide may show at all.
            if (Prefs.get(guideKey, true) && callGuidePanel == null) {
                val layout = headerLayout
                val panel = if (layout != null) {
                    val viewModel = chatViewModel
                    val peerId = chatViewModel.sessionId() ?: StringDecoder.decode("")
                    val flows = CallGuideStore.visibleFlows
                    val flowKey = CallGuideStore.keyFor(peerId)
                    // One visibility flow is kept per peer key in a shared map; putIfAbsent keeps
                    // the first flow stored when two screens create one at the same time.
                    var guideVisible: StateFlow<Boolean>? = flows[flowKey]
                    if (guideVisible == null) {
                        val created = MutableStateFlow(Prefs.get(CallGuideStore.keyFor(peerId), true))
                        guideVisible = flows.putIfAbsent(flowKey, created) ?: created
                    }
                    // True while the ui state shows the lock (LockStateFlow).
                    val guideState = LockStateFlow(chatViewModel.uiState)
                    // The guide shows only when this combined flow emits true; it joins the quick
                    // replies, the stored visibility, the lock state and greeting availability.
                    val combined = combine(
                        viewModel.quickReplies,
                        guideVisible,
                        guideState,
                        observeCanGreet(),
                        // Shown for a non-empty reply list that is visible, not locked and not greeting.
                        LockVisibilityCheck(5, null) as suspend (List<String>, Boolean, Boolean, Boolean) -> Boolean,
                    )
                    CallGuidePanel(layout, this, GuideActionHandler(this), chatViewModel.quickReplies, combined)
                } else {
                    null
                }
                callGuidePanel = panel
                val viewModel = chatViewModel
                // Loads the guide data after the panel is built, so the panel's flows receive it.
                Helpers.scopeOf(viewModel).launch(block = LoadCallGuideTask(viewModel, null))
            }
        }
        // Starts the view model's initial load, then builds the bottom panel binder over the
        // content view.
        chatViewModel.loadInitial()
        val root = contentView
        inputPanel = if (root != null) BottomPanelBinder(root, this) else null
    }

    override fun observeViewModel() {
        Logger.i(
            StringDecoder.decode("CmrtaFgtnahe"),
            StringDecoder.decode("dnr=feuba to-vIsaDqresero") + userInfo?.hasRelation +
                StringDecoder.decode(" cinxrcitAoEsho:") + userInfo?.isExoticAnchor,
        )

        // The six collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed.
        Scopes.of(viewLifecycleOwner).launch {
            launch(block = UserInfoCollector(this@ChatFragment3, null))
            launch(block = UiStateCollector(this@ChatFragment3, null))
            launch(block = CallStateCollector(this@ChatFragment3, null))
            launch(block = GiftStateCollector(this@ChatFragment3, null))
            launch(block = MessageStateCollector(this@ChatFragment3, null))
            launch(block = EntranceCollector(this@ChatFragment3, null))
        }

        // Relation changes go to a separate handler through LiveData.
        chatViewModel.relationActive.observe(viewLifecycleOwner, Observer(RelationChangeHandler(this)))

        // A non-null call info means the private-room call has started: it traces the call, plays
        // the connecting ring, marks the call state and opens PrivateRoomActivity.
        sessionViewModel.callInfo.observe(viewLifecycleOwner) { info: PrivateRoomCallInfo? ->
            if (info != null) {
                val channelId = info.channel
                val peerUid = info.peerUid
                // The call's link id as JSON (LinkIdWriter), as PrivateRoomViewModel reports its call start.
                val detail = app.ui12.ViewAndNetUtil.buildJson(LinkIdWriter(info))
                CallTrace.dispatchCall(
                    StringDecoder.decode("scttsesrusac_"),
                    null,
                    detail,
                    channelId,
                    peerUid.toString(),
                    StringDecoder.decode("ftrmhcoa_"),
                    scene = StringDecoder.decode("PRLAAC_VAL_OI_RREC_ORETMELOLL"),
                )
                // Plays the connecting ring on the call's channel while the room activity starts.
                RingPlayer.play(info.channel, AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
                CallCenter.get().markState(StringDecoder.decode("i_inlaltetica"), StringDecoder.decode(""), true)
                // requireActivity throws if the fragment is detached when the LiveData fires.
                PrivateRoomActivity.start(requireActivity(), info, false)
            }
        }

        // A non-null price setting opens the price dialog; confirming it goes to the
        // CallStartHandler callback.
        sessionViewModel.priceSetting.observe(viewLifecycleOwner) { setting: PrivateRoomPriceSetting? ->
            if (setting != null) {
                PrivatePriceDialog.showPriceDialog(requireActivity(), setting, PriceConfirmCallback(this)).show()
            }
        }

        sessionViewModel.errorCode.observe(viewLifecycleOwner) { code: Long? ->
            // 余额不足，引导充值
            if (code == 20101L) {
                val activity = requireActivity()
                val uid = userInfo?.uid
                PayLauncher.openInsufficient(activity, EventScene.PrivateRoomCall, uid ?: StringDecoder.decode(""))
            }
        }

        // The call countdown is observed and loaded only outside simple mode and only for
        // non-custom seats.
        if (!AppFlags.isSimpleMode() && !chatViewModel.isCustomSeat()) {
            sessionViewModel.countdown.observe(viewLifecycleOwner) { countdown: CallCountdown ->
                panelController?.updateCountdown(countdown.remaining())
            }
            val callViewModel = sessionViewModel
            val peer = chatViewModel.sessionId() ?: StringDecoder.decode("")
            // Loads the countdown for this peer in the call view model's scope.
            Helpers.scopeOf(callViewModel).launch(block = LoadCountdownTask(peer, callViewModel, null))
        }
    }

    override fun registerEventBus(): Boolean = true

    /** 对方资料已加载、尚未打招呼且会话内没有真实消息时可以显示打招呼 */
    fun observeCanGreet(): Flow<Boolean> {
        // filterNotNull means nothing is emitted until the peer user has loaded.
        val userFlow = chatViewModel.userFlow().filterNotNull()
        val panel = messageListPanel
        // Without a message list panel, the flow is empty, so the combined flow never emits and
        // greeting never shows.
        val messageFlow = panel?.messageListFlow ?: emptyFlow()
        return combine(userFlow, messageFlow) { user, messages ->
            Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("misLgiS etsz") + messages.size)
            // In simple mode, greeting is always false; otherwise it needs a normal seat and a
            // greeting status of 0.
            val canGreet = if (!AppFlags.isSimpleMode()) {
                !chatViewModel.isReceiveOnly() && user.greetingStatus == 0 && !chatViewModel.isCustomSeat()
            } else {
                false
            }
            // No real message means an empty list or a list that holds only a profile card; for
            // example, [card] is true, while [card, text] or [text] is false.
            val noRealMessage = if (messages.isNotEmpty()) {
                if (messages.size == 1) {
                    val message = messages.firstOrNull()
                    message?.attachment is ProfileCardAttachment
                } else {
                    false
                }
            } else {
                true
            }
            Logger.d(
                StringDecoder.decode("CmrtaFgtnahe"),
                StringDecoder.decode("c aSHynia") + canGreet + StringDecoder.decode(" psHsim yEit") + noRealMessage,
            )
            // distinctUntilChanged stops repeated equal results from re-triggering the greeting
            // and guide panels.
            canGreet && noRealMessage
        }.distinctUntilChanged()
    }

    fun getInputPanelLayout(): FrameLayout? {
        // A layout found earlier is returned without searching again.
        val cached = cachedInputLayout
        if (cached != null) {
            return cached
        }
        // Searches the parent container's child fragments by tag for the fragment that owns the
        // input layout.
        val parent = parentFragment as? ChatContainerFragment
        var layout: FrameLayout? = null
        if (parent != null) {
            val child = parent.childFragmentManager.findFragmentByTag(StringDecoder.decode("ctnftftmrig_gaha_e"))
            val inputFragment = child as? InputPanelFragment
            if (inputFragment != null) {
                layout = inputFragment.inputPanelLayout
            }
        }
        // A null result is also stored, so the search runs again on the next call.
        cachedInputLayout = layout
        return layout
    }

    fun updateRateText() {
        // Without a cached peer user, the rate bar keeps its current text.
        val user = userInfo ?: return
        // Audit mode always shows a rate of 0.
        val rate = if (Helpers.isAuditMode()) 0 else user.validRate
        val exoticMinute = user.exoticMinute
        if (user.isExoticAnchor) {
            // Exotic anchors show a total price for their minute block; for example, a rate of 30
            // with 5 minutes shows 150 for 5 minutes.
            val total = rate * exoticMinute
            bottomBar?.rateText?.text = Texts.format(R.string.q_1, total.toString(), exoticMinute.toString())
        } else {
            bottomBar?.rateText?.text = Texts.format(R.string.q_5, rate.toString())
        }
        // The bar is hidden for official users, LiveDialog screens and party anchors; it is never
        // shown again from here.
        if (user.isOfficialUser || chatViewModel.screenType() is ChatScreenType.LiveDialog || user.isPartyAnchor) {
            bottomBar?.hide()
        }
        // The rate text is hidden when the user session asks for it.
        if (UserSession.isRateHidden()) {
            val rateView = bottomBar?.rateText
            if (rateView != null) {
                ViewExt.setVisible(rateView, false)
            }
        }
    }

    suspend fun processOutgoingMessage(message: IMMessage, resend: Boolean, translate: Boolean): Boolean {
        // A detached or unusable context stops the send at once with false.
        if (ContextChecks.isUnavailable(context)) {
            return false
        }
        // Text is run through the view model's filter first; a failure shows a toast and stops the
        // send, and a success replaces the content with the filtered text.
        if (message.msgType == MsgTypeEnum.text) {
            val result = chatViewModel.filterText(message.content)
            if (result.exceptionOrNull() != null) {
                Toasts.show(Texts.get(R.string.j1k))
                return false
            }
            if (result.isSuccess) {
                message.content = result.getOrNull()
            }
        }

        // Free chat means the free-chat switch is on or the user is a VIP.
        val freeChat = Prefs.isOn(StringDecoder.decode("c_faaht_eencr")) || UserSession.isVip()
        Logger.i(
            StringDecoder.decode("d-iqpv"),
            StringDecoder.decode("iaCeh=rFtes") + freeChat + StringDecoder.decode(" npare=eoTlsnta") + translate,
        )
        val properties = UserSession.currentUser()
        // Admin accounts may not send from this screen; they get a toast and false.
        if (properties != null && properties.isAdmin()) {
            Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("Atc. aioglnlmhonitdn w ta"))
            Toasts.show(R.string.lsa)
            return false
        }
        val state = chatViewModel.uiState.value
        // Without free chat, relation unlock, reply unlock, simple mode or free IM, sending is
        // refused and the pay guide is launched instead.
        if (!freeChat && !state.unlockedByRelation && !AppFlags.isSimpleMode() && !state.unlockedByReply
            && !chatViewModel.uiState.value.freeImAvailable
        ) {
            Logger.i(StringDecoder.decode("d-iqpv"), StringDecoder.decode("sytrp aat"))
            lifecycle.coroutineScope.launch(block = PayGuideTask(this, null))
            return false
        }

        // The draft is dropped only after the message has passed every gate above.
        draftManager.remove(message, null)
        val latest = messageListPanel?.latestMessage
        // A reply is tracked only when the latest message is incoming and is an image, text, audio
        // or custom message.
        if (latest != null && latest.direct == MsgDirectionEnum.In && (latest.msgType == MsgTypeEnum.image
                || latest.msgType == MsgTypeEnum.text || latest.msgType == MsgTypeEnum.audio
                || latest.msgType == MsgTypeEnum.custom)
        ) {
            val sessionId = message.sessionId
            val action = StringDecoder.decode("rlpye")
            val source = StringDecoder.decode("atvcei")
            ReplyTracker.trackReply(message.time, sessionId, action, latest.time, source)
        }

        // A gift attachment sends as a gift, a VIP sends from the input panel, and everyone else
        // sends as a paid message.
        val way = if (message.attachment is GiftAttachment) {
            SendWay.FromGift
        } else if (UserSession.isVip()) {
            SendWay.FromInputPanel
        } else {
            if (!freeChat) {
                val wallet = UserSession.wallet
                val balance = wallet.balance()
                // For paid non-free senders with a positive balance, the balance minus one
                // message's price is written locally; for example, 25 with a price of 10 stores
                // 15.
                if (balance > 0) {
                    val left = balance - PriceConfig.messagePrice()
                    wallet.prefs().putInt(left, StringDecoder.decode("dun_seporyascsi_li"))
                }
            }
            SendWay.FromPaid
        }
        // The tracking event carries sender, session, type, way, uuid and time, and
        // SendResultCallback receives it after the send.
        val event = CallEventParams.buildMessageEvent(
            UserSession.uid(), message.sessionId, message.msgType.name, way, message.uuid, message.time,
        )
        if (way == SendWay.FromGift && message.attachment is GiftAttachment) {
            event.put(StringDecoder.decode("gift_id"), (message.attachment as GiftAttachment).giftId)
        }
        event.put(StringDecoder.decode("sttsasdnu_e"), StringDecoder.decode("wati"))
        Tracker.report(event, false, 3)
        // The send way is written into the message's extension so that the receiving side can read
        // it.
        MessageExt.put(message, ExtKey.KeyWay, way.getValue())
        // Free IM is flagged only when it is not already covered by a relation or reply unlock.
        val freeIm = state.freeImAvailable && !state.unlockedByRelation && !state.unlockedByReply
        if (freeIm) {
            MessageExt.put(message, ExtKey.KeyFreeIm, StringDecoder.decode("1"))
        }
        if (translate) {
            MessageExt.put(message, ExtKey.KeyTranslate, StringDecoder.decode("1"))
        }
        MessageExt.put(message, ExtKey.KeyMsgUuid, message.uuid ?: StringDecoder.decode(""))
        // Returning true means the message was handed to MessageSender; the delivery result
        // arrives later in SendResultCallback.
        MessageSender.sendMessage(message, resend, false, SendResultCallback(event, this, freeIm, message))
        return true
    }

    fun startVideoCall(source: String) {
        val activity = activity
        if (activity != null) {
            // Stores the call source for tracking before the call starts.
            TrackSources.set(StringDecoder.decode("vlnotdceoay_a_iac_wli"), source)
            Tracker.report(TrackEvent(StringDecoder.decode("m__crsllba_2tat")), false, 3)
            // A live peer gets the decoded message-page origin; otherwise the decoded default is
            // stored.
            if (userInfo?.isLivingStatus == true) {
                CallOrigin.page = StringDecoder.decode("MaegPessgae")
            } else {
                CallOrigin.page = StringDecoder.decode("")
            }
            val relation = chatViewModel.relationActive.value ?: false
            val peerUser = chatViewModel.userFlow().value
            // The rebate flag is true only when the loaded peer user has more than zero rebate
            // minutes.
            VideoCallStarter.start(
                activity, account, null, EventScene.ChatVideo, CallMode.Normal, null, 0L, null, relation, null, null,
                peerUser != null && peerUser.callRebateMinute > 0, null, null,
            )
        }
    }

    fun updateLiveBadges() {
        val user = userInfo
        // The party badge shows when the peer is in a party and parties are not hidden by the app
        // flags.
        val inParty = user != null && user.isPartyStatus && !AppFlags.isPartyHidden()
        val partyLayout = giftLayout
        if (partyLayout != null) {
            ViewExt.showIf(partyLayout, inParty)
        }
        val isLive = userInfo?.isLivingStatus == true
        val host = activity as? HostActivity
        val partyRoomShown = host?.partyRoomShown?.value ?: false
        val busy = CallState.activeCall() != null || PartyState.isInParty()
        // A live peer while this user is busy (in a call, in a party, or with the party room
        // shown) swaps the party row for the action row; otherwise the action row is hidden.
        if (isLive && (busy || partyRoomShown)) {
            giftLayout?.let { ViewAnimator.hide(it) }
            actionLayout?.let { ViewAnimator.show(it) }
        } else {
            actionLayout?.let { ViewAnimator.hide(it) }
        }
    }

    fun startPrivateCall() {
        // With the decoded switch on, the call starts at once and marks a call as pending;
        // otherwise CheckCallTask checks first.
        if (Prefs.isOn(StringDecoder.decode("pclrl_taviagawsd_oo_ehli"))) {
            CallCenter.get().callPending.set(true)
            val callViewModel = sessionViewModel
            callViewModel.startCall(
                userInfo?.uid ?: StringDecoder.decode(""),
                CallScenes.PRIVATE_ROOM_CALL_SCENE_IM,
                StringDecoder.decode("ftrmhcoa_"),
            )
        } else {
            val callViewModel = sessionViewModel
            val uid = userInfo?.uid ?: StringDecoder.decode("")
            Helpers.scopeOf(callViewModel).launch(block = CheckCallTask(uid, callViewModel, null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freshNewMessage(event: MessageRefreshEvent) {
        // Applies the refresh on the lifecycle scope; the sent message is added first, then the
        // updated one is applied.
        lifecycle.coroutineScope.launch {
            val panel = messageListPanel
            if (panel != null) {
                val sent = event.sentMessage
                if (sent != null) {
                    panel.onMsgSend(sent)
                }
                val updated = event.updatedMessage
                if (updated != null) {
                    panel.onMsgUpdate(updated)
                }
            }
        }
    }

    /**
     * Shows a gift message that a gift send built for the chat scenes (GiftSendJob) in this chat's
     * list, the way freshNewMessage shows a sent one; the message itself is not sent from here.
     */
    fun showGiftMessage(message: IMMessage) {
        messageListPanel?.onMsgSend(message)
    }

    /**
     * Long clicks on messages are turned off for this screen.
     */
    override fun isLongClickEnabled(): Boolean = false

    /**
     * Messages with a TimeHiddenAttachment are shown without a timestamp.
     */
    override fun isMessageHideTime(message: IMMessage?): Boolean = message?.attachment is TimeHiddenAttachment

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AppMainEvent) {
        // Reacts only to event code 16386 carrying 5007, and only once per pending flag, since the
        // flag is cleared before the call starts.
        if (event.code == 16386) {
            val code = event.data as? Int
            if (code != null && code == 5007 && callEndPending) {
                callEndPending = false
                startPrivateCall()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // After a call ends, the chat state is refreshed without forcing and the peer user is
        // reloaded.
        chatViewModel.refreshChatState(false)
        val peer = account
        if (peer != null) {
            val viewModel = chatViewModel
            Helpers.scopeOf(viewModel).launch(block = LoadChatUserTask(viewModel, peer, null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        val user = userInfo
        if (user != null) {
            // Updates the rebate on the shared user object, then pushes the call info to the panel
            // with the current relation.
            user.callRebateMinute = cmd.rebateMinute
            panelController?.updateCallInfo(chatViewModel.relationActive.value ?: false, user)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrushButtonRefreshEvent(event: CrushButtonRefreshEvent) {
        Logger.i(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("ourthf:threnRCsBnEnoeesuvt ") + event)
        // Forces a chat-state refresh when the crush button needs redrawing.
        chatViewModel.refreshChatState(true)
    }

    // ================================================================
    // 生命周期
    // ================================================================

    override fun onDestroy() {
        super.onDestroy()
        // The message panel is destroyed before the observers are removed.
        messageListPanel?.onDestroy()
        val observe = NimHelper.msgServiceObserve()
        if (observe != null) {
            observe.observeReceiveMessage(messageObserver, false)
            // Removes every block-list listener that matches this interceptor.
            BlockListManager.listeners.removeAll(ListenerMatcher(messageInterceptor))
        }
    }

    override fun onFindMessageDraft(message: IMMessage?) {
        if (message == null) {
            return
        }
        // The draft message is deleted from the local history before its text is put back into the
        // input.
        NimHelper.getService(MsgService::class.java)?.deleteChattingHistory(message, true)
        val panel = panelController
        if (panel != null) {
            panel.inputView?.setText(message.content)
            panel.onDraftRestored()
        }
    }

    override fun onInputPanelExpand() {
        messageListPanel?.scrollToBottom()
    }

    override fun onPause() {
        super.onPause()
        // Clears the chatting account, so the SDK no longer treats this session as the one on
        // screen while the fragment is paused.
        NimHelper.msgService()?.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        messageListPanel?.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Nothing is reported when there is no list or no incoming message with a uuid.
        val msgList = messageListPanel?.msgList ?: return
        val lastIncoming = msgList.toList().lastOrNull { message ->
            message.uuid != null && message.direct == MsgDirectionEnum.In
        } ?: return
        // Reports the last incoming message after a payment, on the IO dispatcher in the view
        // model scope.
        chatViewModel.viewModelScope.launch(Dispatchers.IO, block = ReportPaidReplyTask(lastIncoming, null))
    }

    override fun onResume() {
        super.onResume()
        // Marks this session as the active chat again and forces a chat-state refresh.
        NimHelper.msgService()?.setChattingAccount(account, sessionType)
        chatViewModel.refreshChatState(true)
        // Volume keys control the voice-call stream while this chat is shown.
        activity?.volumeControlStream = AudioManager.STREAM_VOICE_CALL
        // Sends a read receipt for the session's last message, if there is one.
        val lastMessage = NimHelper.msgService()?.queryLastMessage(account, sessionType)
        if (lastMessage != null) {
            NimHelper.msgService()?.sendMessageReceipt(account, lastMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleGiftEvent(event: ToggleGiftEvent) {
        // The summon bell is handled only on screens entered from the summon dialog.
        if (entryType == ChatEntry.SummonDialog) {
            if (event.type == "summon_bell") {
                (panelController as? ChatInputPanel)?.onSummonBell()
                Logger.i(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("se ynda gt ll lueoutfomihmib"))
            }
        }
    }

    /**
     * Collapses the panel only when it is a ChatInputPanel; other panel types ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleGiftHideEvent(event: ToggleGiftHideEvent) {
        (panelController as? ChatInputPanel)?.setCollapsed(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFreeCallEvent(event: FreeCallUpdateEvent) {
        Logger.i(StringDecoder.decode("dq-free"), StringDecoder.decode("cpenUChtEnlolatee tdrevFaa"))
        // A free-call update refreshes the chat state without forcing it.
        chatViewModel.refreshChatState(false)
    }

    override fun resendMessage(message: IMMessage?) {
        if (message == null) {
            return
        }
        // A resend goes through the same gates as a new message, with the resend flag set and
        // translation off.
        val scope = bmq.p1(this)
        scope?.launch {
            processOutgoingMessage(message, true, false)
        }
    }

    override fun saveMessageDraft(message: IMMessage?): Boolean {
        // Always reports success to the caller once the draft manager has the message.
        draftManager.save(message)
        return true
    }

    /**
     * A null message is refused before any reporting starts.
     */
    override suspend fun sendMessage(message: IMMessage?, needTranslate: Boolean): Boolean {
        if (message == null) {
            return false
        }
        // This task runs in the app-wide scope, so it is not cancelled with the fragment.
        // Reports the send between the two accounts when either is an anchor (AnchorStatsReporter).
        @Suppress("UNCHECKED_CAST")
        AppScope.scope.launch(block = AnchorStatsReporter(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        // The reply reward counts each peer account only once, by its entry in repliedAccounts,
        // and never in simple mode or while the reward is disabled.
        val activity = activity
        if (activity != null) {
            val peer = account
            if (peer != null) {
                val repliedAccounts = ReplyRewardDialog.repliedAccounts
                if (!repliedAccounts.contains(peer) && !ReplyRewardDialog.disabled && !AppFlags.isSimpleMode()) {
                    repliedAccounts.add(peer)
                    ReplyRewardDialog.replyCount++
                    val replyCount = ReplyRewardDialog.replyCount
                    // Persists the new reply count and logs it with the threshold before the
                    // reward dialog is shown.
                    PriceConfig.prefs().putInt(replyCount, StringDecoder.decode("rceoyurnahnlp__m"))
                    DebugLog.write(
                        ReplyRewardDialog.TAG,
                        StringDecoder.decode("rc:n olura_hnpe_ym") + ReplyRewardDialog.replyCount + " " +
                            ReplyRewardDialog.threshold + StringDecoder.decode(" \ni:s  d") + repliedAccounts,
                    )
                    ReplyRewardDialog.Launcher.show(activity, ReplyRewardDialog.Launcher.Source.REPLY_ANCHOR)
                }
            }
        }

        // Nothing else runs when the send was refused: no VIP prompt, no refresh event.
        if (!processOutgoingMessage(message, false, needTranslate)) {
            return false
        }

        // 非免费消息时累计发送次数，达到阈值弹出 VIP 引导
        if (!Prefs.isOn(StringDecoder.decode("c_faaht_eencr"))) {
            if (!AppFlags.isSimpleMode()) {
                val me = UserSession.currentUser()
                // Only users who are not VIP and for whom neverPurchase is false count toward the
                // VIP prompt.
                if (me != null && !me.neverPurchase() && !UserSession.isVip()) {
                    // The count goes up before it is compared; for example, a stored 5 becomes 6
                    // and, with the default thresholds, shows the prompt.
                    val count = ChatCounters.sentCount + 1
                    ChatCounters.sentCount = count
                    Logger.i(
                        StringDecoder.decode("d-iqpv"),
                        StringDecoder.decode("cdn=uStoen") + count + StringDecoder.decode(",ugo=tefCCdnnSmoni") + vipLevels,
                    )
                    if (vipLevels.contains(count)) {
                        val context = context
                        if (context != null) {
                            val avatarUrl = userInfo?.avatarUrl
                            val remoteUserId = userInfo?.uid
                            val dismissAction = app.ui.dialog.EmptyAction
                            // Inflates the VIP prompt layout and wraps it in a dialog that closes
                            // on an outside touch.
                            val vipView = LayoutInflaters.from(context).inflate(R.layout.mlv, null)
                            val vipDialog = Dialogs.create(context, vipView)
                            vipDialog.setCanceledOnTouchOutside(true)
                            val avatarLayout = vipView.findViewById<View>(R.id.h6g)
                            val closeImg = vipView.findViewById<ImageView>(R.id.o6o)
                            val vipText = vipView.findViewById<TextView>(R.id.hqn)
                            val avatarImg = vipView.findViewById<ImageView>(R.id.o6v)
                            // The avatar area opens the VIP card flow, and the close icon
                            // dismisses the dialog.
                            avatarLayout?.setOnClickListener(
                                app.dialog.VipCardClickListener(avatarLayout, context, avatarUrl, remoteUserId, vipDialog, dismissAction),
                            )
                            closeImg?.setOnClickListener(DismissClickListener(closeImg, vipDialog))
                            if (avatarImg != null) {
                                ImageLoader.load(context, avatarImg, avatarUrl, 0.0f)
                            }
                            val price = PriceConfig.messagePrice()
                            // Formats the prompt text with the current per-message price.
                            vipText?.text = String.format(StringRes.get(R.string.jiz), price)
                            // Counts the prompts shown, which initViews also seeds from the
                            // thresholds already reached.
                            VipPromoCounter.count++
                            Logger.d(
                                StringDecoder.decode("d-iqpv"),
                                StringDecoder.decode("vy,otgw u oilporhnaicSnetd=") + VipPromoCounter.count,
                            )
                            vipDialog.show()
                            Tracker.report(TrackEvent(StringDecoder.decode("vnwtp___ohimyrise")), false, 3)
                        }
                    }
                }
            }
        }

        // Posts the sent message on the bus; freshNewMessage in this fragment receives it and adds
        // it to the list.
        EventPoster.post(MessageRefreshEvent(message))
        // Refreshes the input bar after the message has been handed off.
        panelController?.refreshInputState()
        return true
    }

    override fun setCallFrom() {
        // Does nothing without a message list panel or a latest message.
        val panel = messageListPanel ?: return
        val latest = panel.latestMessage ?: return
        // Exceptions are swallowed, including a non-String source value, so ChatSource is left
        // unchanged.
        try {
            if (latest.remoteExtension != null) {
                val stylish = latest.remoteExtension[ExtKey.KeyStylish.key()]
                if (stylish == null) {
                    Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("stlhsy=i") + stylish)
                    Tracker.report(TrackEvent(StringDecoder.decode("mts_s_nlmiyo_httesxsoegtoirne_ne")), false, 3)
                }
                val msgFrom = latest.remoteExtension[ExtKey.KeyMsgFrom.key()]
                Logger.d(StringDecoder.decode("CmrtaFgtnahe"), StringDecoder.decode("msFmog=r") + msgFrom)
                if (msgFrom != null) {
                    val from = msgFrom as String
                    val entry = entryType
                    // A source found on the latest message replaces ChatSource only for chat-list
                    // and notification entries.
                    if (entry == ChatEntry.ChatList || entry == ChatEntry.Notification) {
                        ChatSource.update(null, from)
                    }
                } else {
                    // With no source on the message, chat-list and notification entries set their
                    // decoded defaults, while other entries set the chat-list default only when
                    // ChatSource is still empty.
                    when (entryType) {
                        ChatEntry.ChatList -> ChatSource.update(StringDecoder.decode("chtsiatl"))
                        ChatEntry.Notification -> ChatSource.update(StringDecoder.decode("puhs"))
                        else -> {
                            if (ChatSource.current().length == 0) {
                                ChatSource.update(StringDecoder.decode("chtsiatl"))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hands the collapse request straight to the panel controller, if there is one.
     */
    override fun shouldCollapseInputPanel(collapse: Boolean) {
        panelController?.setCollapsed(collapse)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun summonBellEvent(event: SummonBellEvent) {
        val type = event.type
        // Opening chat and opening the gift panel both work only when the panel is a
        // ChatInputPanel.
        if (type == "type_open_chat") {
            (panelController as? ChatInputPanel)?.openChat()
        } else if (type == "type_open_gift_panel") {
            lifecycle.coroutineScope.launch {
                // After a short delay, the screen switches to the summon-dialog entry so that
                // later summon-bell events are handled here.
                delay(100L)
                val entry = ChatEntry.SummonDialog
                entryType = entry
                val controller = panelController
                if (controller is ChatInputPanel) {
                    controller.entryType = entry
                    val giftView = controller.giftPanelView
                    // The gift panel opens only when it is missing or hidden, so a repeated event
                    // does not reopen it.
                    if (giftView == null || !giftView.isShown) {
                        controller.showGiftPanel(false, getInputPanelLayout())
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectGift(event: GiftSelectEvent) {
        // Only gift-select events with action 32771 hide the gift entry view.
        if (event.action == 32771) {
            ViewAnimator.hide(giftPanel)
        }
    }

    /**
     * Page id 5 names this screen for the base fragment.
     */
    override fun pageId(): Int = 5

    /**
     * The companion holds the page's flag constant and the fragment lookup.
     */
    companion object {
        /** The constant the page's Java listeners read on entry (always 0; they ignore it). */
        const val DEFAULT_FLAG = 0

        /** 在 Fragment 树中递归查找聊天页 */
        fun find(manager: FragmentManager): ChatFragment3? {
            try {
                // Depth-first: each fragment is tested before its own children, and the first
                // ChatFragment3 found is returned.
                for (fragment in manager.fragments) {
                    if (fragment is ChatFragment3) {
                        return fragment
                    }
                    val found = find(fragment.childFragmentManager)
                    if (found != null) {
                        return found
                    }
                }
            } catch (e: Exception) {
            }
            // Reached when no chat page exists in the tree, or when the walk threw and the
            // exception was swallowed.
            return null
        }
    }
}

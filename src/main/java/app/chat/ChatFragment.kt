/*
 * Runs a team chat screen. It reads a role index from its arguments and builds a message list
 * panel and an input panel around one shared Container keyed by the view model's role key. It
 * loads messages once login sync is done, and two collectors feed incoming messages to the list
 * and switch the input on or off according to screen state. Outgoing messages pass through
 * sendMessageInternal, which tags each one with a team name and a source and dispatches analytics
 * events around the send. EventBus handlers refresh sent or updated messages and open user cards,
 * while onResume and onPause set and clear the chatting account.
 */
package app.chat

import androidx.compose.foundation.lazy.layout.bmq
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.CallEventParams
import log.api.Analytics.EventDispatcher
import app.chat.filter.BaseFragment
import app.calltask.ListType
import app.chat.attachment.GiftMsgAttachment
import app.chat.attachment.OnlineStatusAttachment
import app.chat.config.MessageListConfig
import app.chat.message.ChatFactories
import app.chat.input.PanelHost.PanelFactory as BaseInputPanel
import app.chat.input.ChatMode as ChatScreenState
import app.chat.input.InputPanel
import app.media.send.MediaItemViewHolder as PanelSwitchHelper
import app.media.send.StatusViewHolder as SoftKeyboardDetector
import app.chat.message.SelfUserRefresher as ContextHolder
import entry.ChatEntry as Role
import app.chat.session.ChatRepository
import app.chat.session.LoginSyncStatusHolder
import app.chat.session.MessageSender
import app.chat.session.SendCallback
import app.chat.state.ChatState
import app.chat.state.ChatScreenSnapshot as TeamScreenState
import app.chat.vm.ChatStateHolder
import app.chat.sayhi.ChatUiState
import app.chat.sayhi.ChatPanelMode as InputMode
import StringDecoder.StringDecoder
import app.debug.SwitchClickListener
import app.event2.EventBus as AppEvents
import app.event2.BindEventBus
import app.chat.model.MessagePair
import org.greenrobot.eventbus.Subscribe
import app.model.data.StartUserInfoEvent
import app.ids.MemberRole
import app.live.room5.DelayedActionRunnable
import app.live.tasks.ViewClickHandler
import app.message.MessageTimeComparator
import msgwriter.MessageExt as MessageExtras
import app.greeting.TokenSource as EventSource
import app.chat.extra.MessageExtraKey as MessageKey
import app.serialize.AppHelper
import privateroom.ui.RoomClickListener as PanelActionListener
import privateroom.ui.RoomClickListener
import app.team.TeamCache
import app.ui12.ActivityHelper
import app.user3.UserManager
import app.user.card.UserCardDialog
import account.isCurrentUser
import app.core4.Logger as AppLog
import app.util.ResUtils
import app.core4.ToastHelper
import chat.filter.NoopMessageFilter
import chat.filter.NotificationFilter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.IgnoreBooleanAction
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleGroupView
import com.netease.nim.base.common.NimHelper
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class ChatFragment : BaseFragment(), ModuleProxy {
    @JvmField
    var messageListPanel: MessageListPanelEx? = null
    @JvmField
    var messageRecyclerView: RecyclerView? = null
    /**
     * Supplies the role key, screen type, session type, panel config and state flows read across
     * the fragment; viewModels() scopes it to this fragment.
     */
    val viewModel: ChatStateHolder by viewModels()
    /**
     * Writes the team name onto outgoing messages and saves drafts.
     */
    private val messageRepository =
        ChatRepository()
    @JvmField
    var inputPanel: InputPanel? = null
    /**
     * Stays null when there are no arguments or the stored index is negative.
     */
    @JvmField
    var chatRole: Role? = null
    @JvmField
    var chatTitleView: ChatTitleGroupView? = null
    override fun getLayoutId(): Int {
        return R.layout.s_l
    }

    override fun readArguments() {
        arguments?.let { bundle ->
            val roleInt = bundle.getInt(StringDecoder.decode("frmo"), -1)
            chatRole = if (roleInt >= 0) {
                Role.values()[roleInt]
            } else {
                null
            }
        }
    }

    override fun initViews() {
        // Looked up first because the list panel is only built when this view is found; if it is
        // missing, messageListPanel stays null and every later messageListPanel?. call does
        // nothing.
        messageRecyclerView = rootView?.findViewById(R.id.onb)
        chatTitleView = rootView?.findViewById<ChatTitleGroupView>(R.id.deh)
        val ctx = context
        if (ctx != null) {
            rootView?.setBackgroundColor(ctx.getColor(R.color.cyn))
        }
        rootView?.setOnClickListener(RoomClickListener(1))
        chatTitleView?.apply {
            iconView.setOnClickListener(ViewClickHandler(this@ChatFragment, 4))
            badgeView.setOnClickListener(SwitchClickListener(this@ChatFragment, 2))
        }
        // The list and input panels share this Container, whose session type is fixed to Team.
        // Passing this as the ModuleProxy routes the panels' send, resend and draft callbacks back
        // to the overrides below.
        val container =
            Container(
                activity,
                viewModel.chatRoleKey(),
                SessionTypeEnum.Team,
                this
            )
        // The refresh lambda reads messageListPanel when it is called, not while this initializer
        // runs, so it sees the panel assigned here.
        messageListPanel = messageRecyclerView?.let {
            MessageListPanelEx(
                container, it, null,
                false, false, NoopMessageFilter(), NotificationFilter(),
                viewModel.chatScreenType(),
                ChatFactories.createFactory(viewModel.chatScreenType()),
                DelayedActionRunnable(1), MessageTimeComparator(),
                ContextHolder(
                    bmq.p1(this),
                    UserManager.userInfoFlow,
                    { accounts -> messageListPanel?.refreshMessageListByAccount(accounts) },
                    listConfig
                ),
                listConfig.enabled
            )
        }
        messageListPanel?.setFirstLoadCallBack(object :
            MessageListPanelEx.FirstLoadCallback {
            override fun onLoad(message: List<IMMessage?>?) {
            }

            override fun onLoadPre(message: List<IMMessage?>?) {
            }
        })

        rootView?.let { root ->
            bmq.p1(this)?.let {
                // Created only when the root view exists and bmq.p1(this) returns non-null;
                // otherwise inputPanel stays null and every inputPanel?. call below is a no-op.
                inputPanel = BaseInputPanel.create(
                    root,
                    it,
                    viewModel.chatScreenType(),
                    viewModel.chatRoleKey(),
                    container,
                    { _, _ -> true },
                    {},
                    {},
                    childFragmentManager,
                    { null },
                    {},
                    SoftKeyboardDetector(root),
                    PanelSwitchHelper(root, lifecycle, PanelActionListener(2)),
                    viewModel.panelConfig.value,
                    ChatScreenState.GroupChat,
                    false,
                    messageListPanel,
                    {},
                    uiState = MutableStateFlow(
                        ChatUiState(true, false, false, InputMode.Default, Int.MAX_VALUE)
                    ),
                    chatRole,
                    null
                )
            }
        }

        // Messages are loaded once the login sync has completed
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Once sync has already completed, the messages are loaded at once; the status flow
            // is awaited only while sync is still pending.
            if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
                // Returning here keeps the flow wait below from running, so messages are not
                // loaded a second time.
                messageListPanel?.loadMessage()
                return@launch
            }
            // first() suspends until SYNC_COMPLETED arrives, logging each status on the way, and
            // then stops collecting. Because the scope belongs to the view lifecycle, the wait is
            // cancelled if the view is destroyed before sync finishes.
            LoginSyncStatusHolder.loginSyncStatusFlow
                .onEach {
                    AppLog.d(StringDecoder.decode("GttFoghunerCarpma"), StringDecoder.decode("lnsy  itss cagotnu") + it)
                }
                .first { it == LoginSyncStatus.SYNC_COMPLETED }
            messageListPanel?.loadMessage()
        }

        bmq.p1(this)?.let {
            it.launch {
                // Each incoming message from the view model is handed to the list panel in arrival
                // order.
                viewModel.incomingMessages.collect {
                    messageListPanel?.onIncomingMessage(it)
                }
            }
        }

        bmq.p1(this)?.let {
            it.launch {
                // collectLatest would cancel work on an older state, but hideOrShowInput never
                // suspends, so each state is applied in full.
                viewModel.stateFlow.collectLatest {
                    hideOrShowInput(it)
                }
            }
        }
    }

    /**
     * Acts only on a Success state; Loading and any other state leave the input and title
     * unchanged. online is true when the member is online, or when the member is not the group
     * owner and the room is pinned. Example: an offline non-owner in a pinned room gives true and
     * input is blocked; an offline owner in the same room gives false. A null member always gives
     * false.
     */
    private fun hideOrShowInput(it: TeamScreenState) {
        val stateTemp = it.error
        if (stateTemp is ChatState.Success) {
            var valueTemp = stateTemp.value

            val room = valueTemp.room
            val member = valueTemp.member

            val online = member?.online == true ||
                    (member != null && member.role != MemberRole.GROUP_ROLE_OWNER && room?.pinned == true)

            // Sending is allowed exactly when online is false, and isEnabled below follows the
            // same rule.
            inputPanel?.sendAllowed = !online

            inputPanel?.inputEdit?.let {
                if (!online) {
                    it.hint = ResUtils.getString(R.string.j1q)
                } else {
                    // Resets any typed text and drops focus before the blocked hint is shown.
                    it.setText(StringDecoder.decode(""))

                    it.clearFocus()
                    it.hint = ResUtils.getString(R.string.qx6)
                }
            }

            // Keyboard and emoticon panel are closed so nothing stays open over a disabled input.
            if (online) {
                inputPanel?.hideKeyboard()
                inputPanel?.hideEmoticonPanel()
            }

            inputPanel?.inputEdit?.isEnabled = !online

            // Title fields change only when the state carries a room; the room's icon field is
            // what is shown as the group name.
            room?.let {
                chatTitleView?.setGroupName(it.icon)
                chatTitleView?.setUserNum(it.count)
            }
        } else if (stateTemp == ChatState.Loading) {

        }
    }

    /**
     * Lazy, so it is first created inside initViews when the list panel reads it.
     */
    private val listConfig by lazy { MessageListConfig() }

    /**
     * Returns false for a null message, an unavailable activity or an admin user. Otherwise it
     * returns true as soon as the send is handed to MessageSender, not once it succeeds.
     */
    fun sendMessageInternal(
        message: IMMessage?,
        isResend: Boolean
    ): Boolean {
        if (message == null) {
            return false
        }
        val currentError = ActivityHelper.isUnavailable(context)
        if (currentError) {
            return false
        }

        val currentUser = UserManager.getCurrentUser()

        if (currentUser?.isAdmin() == true) {
            AppLog.d(StringDecoder.decode("GttFoghunerCarpma"), StringDecoder.decode("Atc. aioglnlmhonitdn w ta"))

            ToastHelper.show(R.string.lsa)

            return false
        }

        // Team name fallback: the Success state's room icon, then the cached team for the role key
        // (only for a Team session), then the role key itself. Example: while loading in a Team
        // session with no cache entry, the role key is used.
        var teamName =
            (viewModel.stateFlow.value.error as? ChatState.Success)?.value?.room?.icon

        if (teamName == null) {
            val cachedRoom =
                if (viewModel.sessionType == SessionTypeEnum.Team) {
                    TeamCache.teamMapFlow.value[viewModel.chatRoleKey()]
                } else {
                    null
                }
            teamName = if (cachedRoom != null) cachedRoom.icon else viewModel.chatRoleKey()
        }

        messageRepository.putTeamName(message, teamName)

        // A gift attachment wins over the VIP check; among other messages, VIP users get
        // FromInputPanel and all others get FromPaid.
        val eventSource =
            if (message.attachment is GiftMsgAttachment) {
                EventSource.FromGift
            } else if (UserManager.isVipUser) {
                EventSource.FromInputPanel
            } else {
                EventSource.FromPaid
            }

        val eventBuilder =
            CallEventParams.buildMessageEvent(
                UserManager.getUid(),
                message.sessionId,
                message.msgType.name,
                eventSource,
                message.uuid,
                message.time
            )

        // Only gift messages carry the gift id parameter.
        if (eventSource == EventSource.FromGift &&
            message.attachment is GiftMsgAttachment
        ) {
            eventBuilder.putParam(
                StringDecoder.decode("gift_id"),
                (message.attachment as GiftMsgAttachment).giftId
            )
        }

        // The same builder is dispatched here, before sending, and again in a callback, which
        // first puts the same key with a result value.
        eventBuilder.putParam(StringDecoder.decode("sttsasdnu_e"), StringDecoder.decode("wati"))

        EventDispatcher.dispatch(eventBuilder)

        // Both extras are written before MessageSender.sendMessage is called; a null uuid is
        // replaced by a decoded literal.
        MessageExtras.put(message, MessageKey.KeyWay, eventSource.getValue())
        MessageExtras.put(
            message, MessageKey.KeyMsgUuid, message.uuid ?: StringDecoder.decode(""))

        MessageSender.sendMessage(
            message,
            isResend,
            false,
            object : SendCallback {
                override fun onSuccess(message: IMMessage?) {
                    eventBuilder.putParam(StringDecoder.decode("sttsasdnu_e"), StringDecoder.decode("success"))
                    EventDispatcher.dispatch(eventBuilder)

                    // The list scrolls to the bottom only after a successful send.
                    messageListPanel?.doScrollToBottom()
                }

                override fun onFailed(code: Int) {
                    // On failure the user sees a toast, the event is dispatched again with the
                    // error code as a string, and the code is logged.
                    MessageSender.showFailureToast(code)

                    eventBuilder.putParam(StringDecoder.decode("sttsasdnu_e"), StringDecoder.decode("failure"))
                    eventBuilder.putParam(StringDecoder.decode("fo_dcelidea"), code.toString())
                    EventDispatcher.dispatch(eventBuilder)

                    AppLog.d(
                        StringDecoder.decode("GttFoghunerCarpma"),
                        StringDecoder.decode("s e:greios mca  l dfdedenr") + code
                    )
                }
            }
        )
        return true
    }

    /**
     * The pair's first item is passed to onMsgSend and its second to onMsgUpdate; either may be
     * null and is then skipped. The coroutine runs in the fragment's own lifecycle scope, not the
     * view's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freshNewMessage(tc: MessagePair) {
        lifecycle.coroutineScope.launch {
            messageListPanel?.run {
                tc.first?.apply(this::onMsgSend)
                tc.second?.apply(this::onMsgUpdate)
            }
        }
    }


    /**
     * Long clicks on messages are turned off on this screen.
     */
    override fun isLongClickEnabled(): Boolean {
        return false
    }

    /**
     * Online-status attachments are shown without a time.
     */
    override fun isMessageHideTime(message: IMMessage?): Boolean {
        return message?.attachment is OnlineStatusAttachment
    }

    override fun onDestroy() {
        super.onDestroy()
        // The panel is torn down after the fragment's own onDestroy has run.
        messageListPanel?.onDestroy()
    }


    /**
     * The found draft message is deleted from chatting history and its content is put back into
     * the input; a null message gets the decoded literal as text. updateSendButton follows so the
     * button matches the new text.
     */
    override fun onFindMessageDraft(message: IMMessage?) {
        message?.let { msg ->
            NimHelper.getService(MsgService::class.java)?.deleteChattingHistory(msg, true)
        }
        inputPanel?.run {
            inputEdit?.setText(message?.content ?: StringDecoder.decode(""))
            updateSendButton()
        }
    }


    override fun onInputPanelExpand() {
        messageListPanel?.scrollToBottom()
    }

    override fun onPause() {
        super.onPause()

        val msgService =
            NimHelper.getService(MsgService::class.java)

        // Clears the chatting account while paused; onResume sets it back to the role key with the
        // Team session type.
        msgService?.setChattingAccount(
            MsgService.MSG_CHATTING_ACCOUNT_NONE,
            SessionTypeEnum.None
        )

        // The list panel is paused after the chatting account is cleared.
        messageListPanel?.onPause()
    }

    override fun onResume() {
        super.onResume()

        val msgService =
        NimHelper.getService(MsgService::class.java)
        // Marks this team, by role key, as the account being chatted with while the fragment is in
        // the foreground.
        msgService?.setChattingAccount(
            viewModel.chatRoleKey(),
            SessionTypeEnum.Team
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartUserInfoEvent(s: StartUserInfoEvent) {
        if (s.screenType != viewModel.chatScreenType())
            return
        if (s.key != viewModel.chatRoleKey())
            return
        val userId = s.title ?: StringDecoder.decode("")
        if (userId.isBlank()) {
            return
        }

        if (UserManager.isCurrentUser(userId))
            return

        if (isAdded() && getActivity() != null) {
            UserCardDialog.show(
                requireActivity(),
                bmq.p1(this),
                viewModel.chatRoleKey(),
                userId,
                (viewModel.stateFlow.value.error as? ChatState.Success)?.value?.member?.role == MemberRole.GROUP_ROLE_OWNER,
                StringDecoder.decode("cehtapag_"),
                {
                    // The dialog's callback value is passed to launchTask with ListType.Chat.
                    AppHelper.launchTask(
                        requireActivity(),
                        it,
                        ListType.Chat
                    )
                },
                IgnoreBooleanAction
            )
        }
    }

    override fun resendMessage(message: IMMessage?) {
        // Resends go through the same checks and analytics as first sends, with isResend set to
        // true.
        sendMessageInternal(message, true)
    }

    override fun saveMessageDraft(message: IMMessage?): Boolean {
        // Always reports success, whatever saveDraft does with a null message.
        messageRepository.saveDraft(message)
        return true
    }

    /**
     * A false result from sendMessageInternal returns early, so nothing is posted and the input
     * keeps its text. On success a MessagePair built from the message is posted, which
     * freshNewMessage in this class subscribes to, and then the input is cleared.
     */
    override suspend fun sendMessage(message: IMMessage?, sticker: Boolean): Boolean {
        if (message == null) {
            return false
        }
        val result = sendMessageInternal(message, false)
        if (!result) return false
        AppEvents.post(MessagePair(message))
        inputPanel?.clearInput()
        return true
    }

    override fun setCallFrom() {
    }

    override fun shouldCollapseInputPanel(show: Boolean) {
        // Forwards panel visibility straight to the input panel; with no input panel this does
        // nothing.
        inputPanel?.onPanelVisibility(show)
    }

    companion object {
        /** The state the screen's no-op click listeners (RoomClickListener) read (always 0). */
        const val clickState = 0
    }


}

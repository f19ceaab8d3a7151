/*
 * Shows the chat message list of a private call room and feeds it from shared view models,
 * CallManager chat messages and EventBus events. initPresenter must run before setupListeners: it
 * fetches the activity-scoped view models, builds roomInfo from callInfo and resets messages, and
 * without it the view-model observers are skipped by their null-safe calls. Every producer appends
 * to messages, whose observer pushes the whole list into messageAdapter and scrolls. Follow
 * updates, sending text and room lifecycle events go through joinController and joinRequest from
 * EnterRoomFragment. onDestroy leaves the chat room, detaches this listener and cancels the
 * pending retryTask.
 */
package privateroom.ui

import android.text.TextUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import app.banner3.PrivateRoomViewModel
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.attachment.FollowAttachment
import app.chat.attachment.FollowAttachment as FollowUserAttachment
import app.events7.CallManager
import app.util.AfterCallActionData
import adapter.ChatMessage
import app.chat.item.TextMessageItem as AnchorActionHandler
import app.chat.item.ChatUserState
import app.list.adapters.ItemAdapter
import app.quota.AccountInfo2
import app.quota.MessageData
import app.proto2.MsgType as MessageType
import app.chatroom3.ChatRoomManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import decoration.DecorationStore
import app.livecall.DebugFieldFormatter
import dialogs.DialogHelper
import enter.EnterRoomHelper
import app.event2.BindEventBus
import app.event2.EventBus
import request.RequestRunner
import app.model.data.UserEntry
import app.model.data.UserState
import app.proto2.FunGamePlayType
import app.privateroom.game.GameRoomViewModel
import app.privateroom.game.RoomEnterJob as GameStartEvent
import app.privateroom.game.GameViewModel
import app.privateroom.game.RoomViewModel
import app.liveroom.UserInfoParamsBuilder as JoinRequest
import app.liveroom.RoomViewModel as JoinResult
import kotlinx.coroutines.launch
import app.callbacks2.ListHolder
import app.core4.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model7.TaggedValueB
import requestkit.RequestFactory
import app.result2.Outcome
import app.live2.RoomType
import app.live.room5.EnterRoomFragment
import app.live.ctrl.ValueBox
import live.service.ServiceHub
import StringDecoder.StringDecoder
import app.dispatch3.TaskRunnable
import app.livecall.TextBuilders
import app.user3.UserManager
import app.ui12.ActivityHelper
import java.io.UnsupportedEncodingException

/**
 * 1V1私聊房间页面
 */
@BindEventBus
class PrivateRoomFragment : EnterRoomFragment() {

    /**
     * Tag for every Logger call here; also returned by getLogTag.
     */
    private val logTag = StringDecoder.decode("PoriCeRgemmrFhtaottnava")
    var rootLayout: ConstraintLayout? = null
    /**
     * Returned by getRoomType as this room's type identifier.
     */
    private val screenName = StringDecoder.decode("prtvia_moero")
    /**
     * Starts with a null value until initPresenter sets an empty list; each add or setValue sends
     * the full list to the observer in setupListeners.
     */
    val messages = ListHolder<ChatMessage>(null)

    /** The private room's call (its PrivateRoomViewModel's), null in other rooms. */
    val callInfo: PrivateRoomCallInfo? get() = (activity as? PrivateRoomActivity)?.let { ViewModelProvider(it)[PrivateRoomViewModel::class.java].callInfo }

    /**
     * Read once when the fragment is constructed, whereas sendFollowUserEvent asks UserManager for
     * the current user again at call time.
     */
    private val selfUserInfo: UserInfo? = UserManager.getCurrentUser()

    /**
     * These three stay null until initPresenter, so every use goes through a safe call.
     */
    private var chatViewModel: GameViewModel? = null
    private var userViewModel: GameRoomViewModel? = null
    private var callViewModel: RoomViewModel? = null
    /**
     * Filled by cloning rootLayout in bindViews.
     */
    val constraintSet = ConstraintSet()
    private var messageList: RecyclerView? = null
    /**
     * Compared against sender uids to drop the user's own echoed text messages.
     */
    private val selfUid = selfUserInfo?.uid ?: StringDecoder.decode("")
    /**
     * Built on the first roomLiveData emission and reused after that.
     */
    private var chatUser: ChatUserState? = null
    /**
     * Null if the fragment has no context at first access; dismissed on each chatViewModel result
     * and in onDestroyView.
     */
    private val loadingDialog by lazy {
        context?.let { ctx ->
            DialogHelper.create(ctx)
        }
    }
    /**
     * Bound to hostActivity at first access, which is normally in bindViews.
     */
    val messageAdapter by lazy {
        ItemAdapter(hostActivity)
    }

    companion object {
        /**
         * Scroll target used when the adapter has no item list.
         */
        @JvmField
        val INITIAL_INDEX = 0
    }


    /**
     * Uses rootView!!, so the layout must already be inflated; the list gets its layout manager
     * and adapter before any messages arrive.
     */
    override fun bindViews() {
        rootLayout = rootView!!.findViewById(R.id.oyh)
        messageList = rootView!!.findViewById(R.id.ozj)
        messageList?.layoutManager = LinearLayoutManager(context)
        messageList?.adapter = messageAdapter
        // Snapshots the constraints rootLayout has now, so later edits to constraintSet start from
        // the inflated layout.
        constraintSet.clone(rootLayout)
        // The activity's frame layout is looked up only while the activity is alive, because
        // hostActivity!! would otherwise be read from a dead host.
        if (!ActivityHelper.isActivityDestroyed(hostActivity)) {
            val frameLayout = hostActivity!!.findViewById<FrameLayout>(R.id.oyk)
            // Queued with post, so TaskRunnable runs later on the main thread rather than inside
            // bindViews.
            frameLayout.post(TaskRunnable(7, frameLayout, this))
        }
    }

    override fun setupListeners() {
        messages.observe(this) {
            Logger.d(
                logTag,
                StringDecoder.decode("msisez=L tgis") + it.size
            )
            // The whole list is replaced on every change, then the view scrolls by item count; for
            // example, 5 items scrolls to 5, and a null list scrolls to INITIAL_INDEX.
            messageAdapter.setItems(it)
            messageList?.smoothScrollToPosition(messageAdapter.items?.size ?: INITIAL_INDEX)
        }
        // Each result is a position and payload pair: a non-null payload redraws just that row,
        // and the dialog is dismissed even when the payload is null.
        chatViewModel?.resultLive?.observe(this) {
            it.second?.let { item ->
                messageAdapter.notifyItemChanged(
                    it.first,
                    item
                )
            }
            loadingDialog?.dismiss()
        }
        userViewModel?.apply {
            playType.observe(this@PrivateRoomFragment) {
                messages.add(it)
            }
            gameInfo.observe(this@PrivateRoomFragment) {
                messages.add(it)
            }
            // Members are added to the existing list in place, then the same list is set again to
            // notify observers; the add is skipped while the value is still null.
            roomMembers.observe(this@PrivateRoomFragment) {
                messages.value?.addAll(it)
                messages.setValue(messages.value)
            }
        }
        // Each emission becomes a text item authored by the current user, with that user's
        // decorations and state count 0.
        callViewModel?.roomLiveData?.observe(this) { data ->
            if (chatUser == null) {
                chatUser = selfUserInfo?.let {
                    ChatUserState(
                        NimChatUserInfo().fromUserInfo(it, personal = DecorationStore().getDecorations(), new = false), 0
                    )
                }
            }
            val name = selfUserInfo?.nickName
            selfUserInfo?.avatarUrl
            val userState = chatUser
            val msg = AnchorActionHandler(
                selfUid,
                name,
                userState,
                data.text?.name ?: StringDecoder.decode("")
            )
            messages.add(msg)
        }

        // Messages are kept only when their timestamp equals roomCallId parsed as a number; for
        // example, roomCallId "123" keeps timestamp 123, while a non-numeric id or a null callInfo
        // drops every message with a warning.
        CallManager.observe(lifecycle.coroutineScope) { message, _ ->
            if (callInfo == null || message.timestamp != callInfo?.roomCallId?.toLongOrNull()) {
                val builder = StringBuilder()
                DebugFieldFormatter.appendLong(
                    "rarse.meainh=eIecoc  og mdtfr foo:MiodmthtsdmrassgoI", builder, message.timestamp,
                    ",eooiIRrnmthp. caomR=dvotaoIf"
                )
                Logger.w(logTag, builder.append(callInfo?.roomCallId).toString())
                return@observe
            }
            Logger.d(logTag,
                StringDecoder.decode("raoeMg ssgsmome=") + message
            )
            // Only user text messages reach the list; every other type is just logged.
            message.message?.let { msg ->
                when (msg.messageType) {
                    MessageType.MSG_TYPE_USER_TEXT -> {
                        val text = msg.sender
                        // With no sender, the user state and uid are null but the item is still
                        // built.
                        val chatUserInfo = text?.let {
                            ChatUserState(
                                NimChatUserInfo().fromUserInfo(text), 0
                            )
                        }
                        val uid = text?.userInfo?.getUidString()
                        val nickName = text?.userInfo?.nickname
                        // Despite its name, this holds msg.text's name, which fills the same text
                        // slot that roomLiveData items fill with data.text's name.
                        val avatar = msg.text?.name ?: StringDecoder.decode("")
                        val realData = AnchorActionHandler(
                            uid,
                            nickName,
                            chatUserInfo,
                            avatar
                        )

                        // Guess-game messages are also forwarded as an event
                        val specificFunShow = msg.extras.containsKey(StringDecoder.decode("iefosq_ui_stgn")) &&
                                msg.extras.get(StringDecoder.decode("iefosq_ui_stgn")) ==
                                    FunGamePlayType.FUN_GAME_PLAY_TYPE_GUESS.value.toString()
                        if (specificFunShow) {
                            EventBus.post(AfterCallActionData())
                        }
                        // Own text messages are skipped unless they are guess-game messages
                        val msgIsMy = ((text?.userInfo?.getUidString()) ?: StringDecoder.decode("")) == selfUid
                        // Own plain text is dropped because it is already shown, own guess-game
                        // text is kept, and text from anyone else is always added.
                        if (!(msgIsMy && !specificFunShow)) {
                            messages.add(realData)
                        }
                    }

                    else -> {
                        Logger.i(logTag,
                            StringDecoder.decode("hRuslgmPn m owo: eaongdsMnKb") + msg
                        )
                    }
                }
            }
        }
    }

    override fun getRoomType(): String {
        return screenName
    }

    override fun getLogTag(): String {
        return logTag
    }

    /**
     * Layout whose views bindViews finds by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.s84
    }

    override fun onLayoutReady() {
    }

    override fun initPresenter() {
        // Without callInfo, only a warning is logged and roomInfo keeps its earlier value.
        if (callInfo == null) {
            Logger.w(logTag,
                StringDecoder.decode("poiiIuR enmr ntaoollfvs")
            )
        }
        callInfo?.let { data ->
            roomInfo = LiveRoomInfo(
                liveId = data.roomCallId,
                roomId = data.channel,
                token = data.token,
                chatRoomId = data.chatRoomId.toString()
            )
        }
        // Scoped to hostActivity, so these instances are shared with the activity and its other
        // fragments; hostActivity must not be null.
        chatViewModel = ViewModelProvider(hostActivity!!).get(GameViewModel::class.java)
        userViewModel = ViewModelProvider(hostActivity!!).get(GameRoomViewModel::class.java)
        callViewModel = ViewModelProvider(hostActivity!!).get(RoomViewModel::class.java)
        // A fresh empty list replaces any earlier messages and lets roomMembers add into it.
        messages.value = mutableListOf()
        // Mode falls back to MODE_NONE, and a missing callInfo makes the third argument the string
        // "null" through Kotlin's nullable toString.
        ChatRoomManager.setRoomState(
            RoomType.ROOM_TYPE_PRIVATE.value,
            roomParams?.getModeType() ?: RoomModeType.MODE_NONE.value,
            callInfo?.privatePageTs.toString()
        )
        // Local copy, so the getter's ViewModelProvider lookup runs once for the block below.
        val callInfo = callInfo
        callInfo?.let { data ->
            val user1 = LiveMicUserInfo(data.callerUid.toString())
            val user2 = LiveMicUserInfo(data.calleeUid.toString())
            val userList = mutableListOf(user1, user2)
            ChatRoomManager.micUsers = userList
            Logger.d(StringDecoder.decode("RneIromaMcifnooaMg"),
                StringDecoder.decode("ucimodseI=iRftrlppleti  tsaaaoLivCezoMn") + ChatRoomManager.micUsers?.size
            )

        }
    }


    /**
     * Logs the result code and nickname, then passes the result to EnterRoomHelper together with a
     * ModelChangeListener for this fragment.
     */
    override fun onConnecting(result: Outcome<JoinResult>) {
        Logger.i(logTag,
            StringDecoder.decode("o,  Eptv: nnytee ") + result.code + ' ' + result.value?.nickname
        )
        EnterRoomHelper.processEnterRoomResult(
            result,
            roomParams,
            roomViewModel,
            ModelChangeListener(this@PrivateRoomFragment)
        )
    }

    /**
     * Both follow event types go to sendFollowUserEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(UnsupportedEncodingException::class)
    fun followUpdate(event: UserEntry) {
        sendFollowUserEvent(event.name, event.active, event.info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(UnsupportedEncodingException::class)
    fun liveFollowUpdate(event: UserState) {
        sendFollowUserEvent(event.name, event.active, event.info)
    }

    /**
     * Acts only on follows, not unfollows, and only once joinController and joinRequest exist. The
     * target comes from userInfo, or else from the anchor if its uid matches uidStr; with neither,
     * it logs and returns.
     */
    @Throws(UnsupportedEncodingException::class)
    fun sendFollowUserEvent(uidStr: String?, followed: Boolean, userInfo: UserInfo?) {
        if (followed && joinController != null && joinRequest != null) {
            var eventUid: String? = StringDecoder.decode("")
            var uNickname: String? = StringDecoder.decode("")
            var uAvatar: String? = StringDecoder.decode("")

            if (userInfo != null) {
                // 展开 UserInfo 数据
                eventUid = userInfo.uid
                uNickname = userInfo.nickName
                uAvatar = userInfo.avatarUrl
            } else {
                // 判断是否是直播房间主播
                val anchorUid = roomParams?.getAnchorInfo()?.uid
                // If both uids are null they match, but eventUid stays null and the empty check
                // below stops the send.
                if (anchorUid == uidStr) {
                    eventUid =
                        roomParams?.getAnchorInfo()?.uid
                    uNickname =
                        roomParams?.getAnchorInfo()?.getNickname()
                    uAvatar =
                        roomParams?.getAnchorInfo()?.getAvatarUrl()
                }
            }

            if (TextUtils.isEmpty(eventUid)) {
                Logger.e(
                    logTag, TextBuilders.appendFlagged("illt ogevd eev l roionefnw",
                        StringBuilder(), uidStr
                    )
                )
                return
            }

            // Follower fields come from the current user and target fields from the resolved event
            // values.
            val g = FollowUserAttachment()
            val properties = UserManager.getCurrentUser()
            g.setFollowData(
                properties?.uid,
                properties?.nickName,
                properties?.avatarUrl,
                eventUid,
                uNickname,
                uAvatar
            )
            // joinRequest is shared, so attachment and content are cleared so that values from an
            // earlier notice are not sent with the follow.
            joinRequest?.apply {
                followData = g
                attachment = null
                content = StringDecoder.decode("")
            }
            if (joinController != null) {
                // True only when roomParams exists and is not a video room; a null roomParams
                // gives false.
                val isLiveRoom = roomParams?.isVideoRoom() == false
                joinController?.sendMessage(joinRequest, isLiveRoom)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBox) {
        when (event.code) {
            // Sends typed text: a null or empty chatRoomId ignores it, the text is trimmed, and
            // the send runs in callViewModel's scope, with callInfo's chat room id defaulting to
            // empty and its call id defaulting to 0 when it does not parse.
            4189 -> {
                if (roomInfo?.chatRoomId.isNullOrEmpty()) {
                    return
                } else {
                    val content = event.value.toString().trim()
                    if (roomInfo?.chatRoomId != null && joinRequest != null) {
                        val messageSend = MessageData(
                            messageType = MessageType.MSG_TYPE_USER_TEXT,
                            text = AccountInfo2(content)
                        )
                        callViewModel?.let { it ->
                            it.viewModelScope.launch(
                                block = GameStartEvent(
                                    RoomType.ROOM_TYPE_PRIVATE,
                                    callInfo?.chatRoomId?.toString() ?: StringDecoder.decode(""),
                                    callInfo?.roomCallId?.toLongOrNull() ?: 0L,
                                    messageSend,
                                    it,
                                    null
                                ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
            }
            4098 -> {
                Logger.d(logTag,
                    StringDecoder.decode("E_OlrmEMet_RRREheNOtTaaEnNETh EoedCV_RonR")
                )
                // Hands control to onRoomReady, which is defined outside this class.
                onRoomReady()
            }
            4099 -> {
                // Reports the room name only while the activity is alive and the name is
                // non-empty; the request runs in the lifecycle scope, so it is cancelled when the
                // fragment is destroyed.
                if (!ActivityHelper.isActivityDestroyed(getActivity())) {
                    val roomName = roomViewModel!!.getRoomName()
                    if (roomName.isNotEmpty()) {
                        val uri = ServiceHub.getService().reportSpecialAction(
                            roomName,
                            StringDecoder.decode("to_call")
                        )
                        val route = RequestFactory.wrap(uri)
                        RequestRunner.launch(route, lifecycle.coroutineScope)
                    }
                }
            }
            4104 -> {
                if (joinController != null) {
                    joinRequest?.apply {
                        // The value must be a FollowAttachment or null; any other type throws
                        // ClassCastException here.
                        attachment = event.value as FollowAttachment?
                        content = StringDecoder.decode("")
                        // update runs before sendNotice, so the notice goes out with the new
                        // attachment and empty content.
                        update()
                        joinController?.sendNotice(joinRequest)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the dialog together with the view so it does not outlive it.
        loadingDialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        // Only this code is handled: join state and polling are reset before retryJoin, so the
        // retry starts from a not-joined state.
        if (event.code == 77829) {
            Logger.e(logTag,
                StringDecoder.decode("t_sotg_e aaihnme, afdomloai.uiongcrcdll kahi ")
            )
            joined = false
            pollingActive = false
            retryJoin()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(logTag,
            StringDecoder.decode("oynertDos")
        )
        // Leaves with roomInfo's chat room id, which is null if initPresenter never built
        // roomInfo.
        joinController?.leave(
            JoinRequest(roomInfo?.chatRoomId)
        )
        joined = false
        Logger.d(logTag,
            StringDecoder.decode("oyaeimeoxDhosoRnrCttt "))
        if (joinController != null) {
            joinController?.removeListener(this@PrivateRoomFragment)
        }
        // Removes a queued retry so retryJoin cannot run after the fragment is destroyed.
        mainHandler.removeCallbacks(retryTask)
    }
}

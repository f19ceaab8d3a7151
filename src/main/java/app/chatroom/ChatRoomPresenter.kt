/*
 * Connects the app's room screen to a chat room service. It joins and leaves rooms, sends text and
 * attachment messages, and turns incoming SDK traffic into Outcome<RoomViewModel> values for one
 * registered callback. Incoming traffic enters through connectionListener, which join registers
 * and leave or removeListener unregisters. It is routed to onMessageReceived, onKickedOut or
 * onEnterRoomResult, and parseMessage maps each message to a numeric view type while posting side
 * events on EventBus. Every outgoing call first stores currentRequest and pendingType, so later
 * failure reports and kick-outs can rebuild a model. chatRoomInfo, set on entry, decides which
 * messages are accepted and holds the running online count.
 */
package app.chatroom

import app.chat.attachment.UserInfoAttachment as ActionAttachment
import app.chat.attachment.GiftMsgAttachment as CustomAttachment
import app.chat.attachment.OwnerNickAttachment as ExtensionAttachment
import app.chat.attachment.FollowAttachment
import app.chat.attachment.GiftAttachment
import app.chat.attachment.GiftWinMessage as StyleAttachment
import app.chat.card.CardGame
import app.chat.card.CardUser
import app.chat.card.LevelCardInfo
import app.chat.card.PairCardInfo
import app.chat.card.UserCardInfo
import app.chat.item.ChatUserState
import app.chatroom3.ChatRoomListener
import app.chatroom3.ChatRoomManager
import app.device2.JsonUtils
import app.dispatch3.ErrorLog as ErrorLogHelper
import app.event2.EventBus
import app.eventlog.EventLogHelper
import liveevents.LiveRoomEvent as RoomEvent
import app.events.SeatEvent
import app.features.FeatureChecks
import app.json2.JsonHelper
import app.live.model.ActivityNotice
import app.live.model.ActivityResult
import app.live.model.BalanceChange
import app.live.model2.EmojiInfo as EmojiMessage
import app.live.model.LevelUpgradeInfo
import app.live.model.MicApplyNotice
import app.live.model2.MicChangeInfo as MicChange
import app.live.model.MicInviteNotice
import app.live.model.MicKickNotice
import app.live.model.MicLockNotice
import app.live.model.MicMuteNotice
import app.live.model2.LiveMicState as MicSeatUpdate
import app.live.model.PairEndNotice
import app.live.model.PairResultNotice
import app.live.model.PairStateNotice
import app.live.model.PartyStateInfo
import app.live.model.RewardNotice
import app.live.model.RoomBadgeInfo
import app.live.model.RoomBroadcast
import app.live.model.RoomNotice
import app.live.model.RoomRankInfo
import app.live.model.RoomStatusInfo
import app.proto2.RoomThemeInfo
import app.liveroom.UserInfoParamsBuilder as MessageDraft
import app.liveroom.RoomViewModel
import app.core4.Logger
import app.maps.MapStrings
import app.messagelog.MessageLogHelper
import app.partyevents.PartyEvent
import app.chatroom.api.RoomEventListener as PresenterCallback
import app.room.RoomListener
import app.room.RoomParams as PresenterRequest
import app.queue.AttachQueue
import app.reasonlog.ReasonLogHelper
import app.result2.Outcome
import StringDecoder.StringDecoder as StringDecoder2
import app.updates.ValueUpdateEvent
import app.user3.UserManager
import role.RoleState
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.data.MicPairRelation
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo
import com.prirerex.lite.vibe.app.live.data.TakeMic
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import java.lang.reflect.Type

/**
 * Holds a single chatRoomInfo, currentRequest and callback, so one instance tracks one room and
 * one listener at a time. All results reach the listener through the nullable callback, so nothing
 * is delivered while no listener is set.
 */
class ChatRoomPresenter : ChatRoomHandler {
    /**
     * Assigned only by onEnterRoomResult when the SDK returns enter data. onMessageReceived parses
     * a message only when its sessionId equals this roomId. updateOnlineCount reads and rewrites
     * its onlineUserCount on every member join or exit notification.
     */
    var chatRoomInfo: ChatRoomInfo? = null
    /**
     * Assigned by every method here that takes a request, except convert. onKickedOut, leave and
     * updateOnlineCount read userId from it. Reading it before the first assignment throws
     * UninitializedPropertyAccessException, which join avoids by setting it before registering the
     * listener.
     */
    lateinit var currentRequest: RoomRequest
    /**
     * Set by addListener and cleared by removeListener only when the same instance is passed.
     * Every delivery uses a safe call, so results produced while it is null are dropped.
     */
    @JvmField
    var callback: PresenterCallback<RoomViewModel>? = null
    /**
     * View type of the most recent outgoing message, read by onSendFailed to build its failure
     * model. The values written match what parseMessage assigns to the same payload on receipt.
     * Text is 1, ExtensionAttachment 2, GiftAttachment 6, CustomAttachment 8, FollowAttachment 27,
     * ActionAttachment 43 and StyleAttachment 44. join and leave reset it to 100.
     */
    var pendingType: Int = 100

    /**
     * Entry point for every message from connectionListener kind 0. It logs the subtype, session
     * and content, then accepts only messages for the current room. A message from any other
     * session is written to EventLogHelper with both ids and never reaches the callback.
     */
    val onMessageReceived: (ChatRoomMessage) -> Unit = { message ->
        val content = message.content
        Logger.d(
            StringDecoder2.decode("NotaRmCmohi"),
            StringBuilder().append(StringDecoder2.decode("oescusie =e sresbMsvgyebvtaeescRscepue:"))
                .append(message.subtype).append(StringDecoder2.decode(" nsesso=di I")).append(message.sessionId)
                .append(StringDecoder2.decode(",rodIo=m")).append(chatRoomInfo?.roomId).append(' ').append(content)
                .toString()
        )
        if (message.sessionId == chatRoomInfo?.roomId) {
            // parseMessage performs many unchecked casts and toInt calls on extension values, so a
            // malformed payload throws here. The catch logs the message and drops it, which keeps
            // the observer alive for the following messages.
            try {
                val result = parseMessage(message)
                callback?.onConnecting(result)
            } catch (e: Exception) {
                Logger.logError(StringDecoder2.decode("NotaRmCmohi"), "parseMessage failed: " + e.message)
            }
        } else {
            val tag = StringDecoder2.decode("NotaRmCmohi")
            val builder = StringBuilder()
                .append(StringDecoder2.decode("cmoasdorkstebs_raIdcn taao:ichDire.=_lloar")).append(message.sessionId)
                .append(StringDecoder2.decode(",o=.oonodIrIormmf"))
            EventLogHelper.logWith(builder, chatRoomInfo?.roomId, tag)
        }
    }

    /**
     * Reports a kick-out as an Outcome with code 5 and the reason's enum name as its message,
     * carrying a type-5 model whose moderatorIds holds only the own userId. leave builds the same
     * model shape with code 2. It needs currentRequest to be set, which join guarantees before any
     * event can arrive.
     */
    val onKickedOut: (ChatRoomKickOutEvent) -> Unit = { event ->
        val reason = event.reason.name
        ReasonLogHelper.logReason(
            "kveinourk Ose n, a:Et tc",
            StringBuilder(),
            reason,
            StringDecoder2.decode("NotaRmCmohi")
        )
        val result = Outcome<RoomViewModel>()
        result.code = 5
        result.message = reason
        val viewModel = RoomViewModel(5)
        viewModel.moderatorIds = mutableListOf(currentRequest.userId)
        result.value = viewModel
        callback?.onConnecting(result)
        if (event.reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            // Posted only for the CHAT_ROOM_INVALID reason, in addition to the normal kick-out
            // result above.
            EventLogHelper.postCode(4133, null)
        }
    }

    /**
     * Registered in join through ChatRoomManager.observe(..., false) and removed through
     * observe(..., true) in leave and removeListener. While removed, no messages, enter results or
     * status changes reach this presenter.
     */
    val connectionListener: ChatRoomListener = object : ChatRoomListener {
        // kind: 0 message, 1 kicked out, 2 entered, 3 enter failed, 4 enter exception, 5 entered again
        override fun onRoomEvent(
            code: Int,
            error: Throwable?,
            message: ChatRoomMessage?,
            kind: Int,
            event: ChatRoomKickOutEvent?,
            data: EnterChatRoomResultData?
        ) {
            // Only the argument that belongs to the kind is used. A null message for kind 0 or a
            // null event for kind 1 is ignored, and any kind outside 0 to 5 produces no result.
            when (kind) {
                0 -> {
                    if (message != null) {
                        onMessageReceived(message)
                    }
                }
                1 -> {
                    if (event != null) {
                        onKickedOut(event)
                    }
                }
                // Kinds 2 and 5 share one handler. The boolean chooses code 1 or 7 and, when true,
                // skips re-sending the room announcements.
                2 -> onEnterRoomResult(data, false)
                // An enter failure is reported through onConnected with code 1, the decoded text
                // as message and the SDK failure code in extra, so a listener can tell causes
                // apart by extra.
                3 -> {
                    Logger.log(
                        StringDecoder2.decode("NotaRmCmohi"),
                        StringDecoder2.decode("etieto :R, mdC elroo  afcsahi n") + code
                    )
                    val failureText = StringDecoder2.decode("etialoefohCR tnmra")
                    val result = Outcome<RoomViewModel>()
                    result.code = 1
                    result.extra = code
                    result.message = failureText
                    callback?.onConnected(result)
                }
                // An enter exception goes through newResult with code 1 and the throwable
                // attached, and is delivered on onCurrentMusic rather than the failure channel
                // used by kind 3.
                4 -> {
                    Logger.logError(
                        StringDecoder2.decode("NotaRmCmohi"),
                        StringBuilder().append(StringDecoder2.decode("etcm:aestmn o exgosRaenophC i etre"))
                            .append(error?.message).toString()
                    )
                    val failureText = StringDecoder2.decode("etctoiaphtonxmCrReno ee")
                    val result = newResult(1, failureText, error)
                    callback?.onCurrentMusic(result)
                }
                5 -> onEnterRoomResult(data, true)
            }
        }

        // LOGINED reports the room as active with true. LOGOUT, KICKOUT, KICK_BY_OTHER_CLIENT and
        // PWD_ERROR report false. Every other status code is ignored, so transitional states
        // produce no callback.
        override fun onStatusChanged(data: ChatRoomStatusChangeData) {
            val status = data.status
            if (status == StatusCode.LOGINED) {
                callback?.onUserLeft(data.roomId, true)
            } else if (status == StatusCode.LOGOUT ||
                status == StatusCode.KICKOUT ||
                status == StatusCode.KICK_BY_OTHER_CLIENT ||
                status == StatusCode.PWD_ERROR
            ) {
                callback?.onUserLeft(data.roomId, false)
            }
        }
    }

    /**
     * Built on the first getSendCallback call and then reused for every attachment send: enter,
     * exit, update, setEnabled, release and refresh. Each of the three parts receives this
     * presenter. send does not use it and builds a fresh callback per message instead.
     */
    val lazyCallback: Lazy<RequestCallbackImpl> = lazy {
        RequestCallbackImpl(
            ExitRoomLambda(this@ChatRoomPresenter),
            OnFailedLambda(this@ChatRoomPresenter),
            SendFailureLambda(this@ChatRoomPresenter)
        )
    }

    /**
     * Always reports a state Outcome through onMicStateChanged first, even when data is null. Only
     * with data does it store the room info. Only on a first entry does it then replay the
     * announcement list from the room extension and the room's announcement field through
     * onConnecting.
     */
    fun onEnterRoomResult(data: EnterChatRoomResultData?, rejoined: Boolean) {
        Logger.log(
            StringDecoder2.decode("NotaRmCmohi"),
            StringBuilder().append(StringDecoder2.decode("etcor resmastcnehomR=dCo soIu"))
                .append(data?.roomId).append(StringDecoder2.decode(" enEt=Rsrei")).append(rejoined).toString()
        )
        val stateText = StringDecoder2.decode("etcr tmeuascoosshCeRn")
        // For example, a re-entry (kind 5) yields code 7 and a first entry (kind 2) yields code 1,
        // both carrying the same state text.
        val code = if (rejoined) 7 else 1
        val result = Outcome<RoomViewModel>()
        result.code = code
        result.message = stateText
        callback?.onMicStateChanged(result)
        if (data != null) {
            // Must be stored before any message for this room can pass the sessionId check in
            // onMessageReceived, and before updateOnlineCount can adjust a count.
            chatRoomInfo = data.roomInfo
            if (!rejoined) {
                // The extension entry is cast to ArrayList and each item to HashMap. A missing
                // entry, a null extension or an item of another shape throws, and the catch
                // reports code 4 with the exception through onCurrentMusic instead of stopping
                // entry.
                try {
                    val noticeResult = Outcome<RoomViewModel>()
                    noticeResult.code = 4
                    // The same model and the same Outcome are refilled and delivered once per list
                    // item. A listener that needs an item's content must read it during that call,
                    // because the next iteration overwrites it.
                    val notice = RoomViewModel(3)
                    val list = data.roomInfo.extension[StringDecoder2.decode("amuntnsoecnen")] as ArrayList<*>
                    val size = list.size
                    for (index in 0 until size) {
                        val item = list[index] as HashMap<*, *>
                        notice.messageContent = item[StringDecoder2.decode("content")] as String?
                        notice.contentLabel = item[StringDecoder2.decode("upyet")] as String?
                        noticeResult.value = notice
                        callback?.onConnecting(noticeResult)
                    }
                } catch (e: Exception) {
                    val errorResult = newResult(4, StringDecoder2.decode("sRncnmnooonExhidsCeoieet ttapxe"), e)
                    callback?.onCurrentMusic(errorResult)
                }
                // Sits outside the try, so the plain announcement is delivered even when the list
                // replay failed. It is always delivered after the list items, as a type-3 model
                // with code 4.
                val announcementResult = Outcome<RoomViewModel>()
                announcementResult.code = 4
                val announcement = RoomViewModel(3)
                announcement.messageContent = data.roomInfo.announcement
                announcementResult.value = announcement
                callback?.onConnecting(announcementResult)
            }
        }
    }

    /**
     * Copies the notification's targets into userIds and its targetNicks into admins, using empty
     * lists when the SDK gives null. Member-in sets mode 4 and member-exit sets mode 5, and only
     * these two update the online count and maxSize. Any other notification keeps
     * RoomMemberConfig's default mode, and parseMessage turns a mode of 0 into type 100.
     */
    fun parseNotification(notification: ChatRoomNotificationAttachment): RoomMemberConfig {
        val config = RoomMemberConfig()
        config.admins = ArrayList()
        config.userIds = ArrayList()
        config.admins = notification.targetNicks ?: ArrayList()
        config.userIds = notification.targets ?: ArrayList()
        when (notification.type) {
            NotificationType.ChatRoomMemberIn -> {
                config.mode = 4
                updateOnlineCount(config)
            }
            NotificationType.ChatRoomMemberExit -> {
                config.mode = 5
                updateOnlineCount(config)
            }
            else -> {
            }
        }
        return config
    }

    /**
     * Always returns code 4. The type comes from msgType: text is 1, notifications use the member
     * mode, custom messages first match by attachment class and then by subtype, and anything else
     * is 100. Branches that only post an EventBus event set type -1, but still return a full
     * model. After the branch, common sender fields, the single captured payload and the user
     * state are filled in. Malformed payloads throw to the caller.
     */
    fun parseMessage(message: ChatRoomMessage): Outcome<RoomViewModel> {
        val result = Outcome<RoomViewModel>()
        result.code = 4
        // Each branch below fills at most one of these nullable payload locals. The bind block
        // after the when attaches whichever one is non-null, so a new subtype needs a new local
        // and a matching bind line.
        var type: Int
        var memberConfig: RoomMemberConfig? = null
        var extensionAttachment: ExtensionAttachment? = null
        var giftAttachment: GiftAttachment? = null
        var customAttachment: CustomAttachment? = null
        var followAttachment: FollowAttachment? = null
        var actionAttachment: ActionAttachment? = null
        var styleAttachment: StyleAttachment? = null
        var levelCard: LevelCardInfo? = null
        var pairCard: PairCardInfo? = null
        var userCard: UserCardInfo? = null
        var takeMic: TakeMic? = null
        var activityNotice: ActivityNotice? = null
        var rewardNotice: RewardNotice? = null
        var badgeInfo: RoomBadgeInfo? = null
        var levelUpgrade: LevelUpgradeInfo? = null
        var themeInfo: RoomThemeInfo? = null
        var rankChange: RoomRankInfo? = null
        var rankInfo: RoomRankInfo? = null
        var statusInfo: RoomStatusInfo? = null
        var notice: String? = null
        var gameInfo: GameInfo? = null
        var micSeats: MicSeatUpdate? = null
        var emoji: EmojiMessage? = null
        var hint: String? = null
        var balance: BalanceChange? = null
        when (message.msgType) {
            MsgTypeEnum.text -> type = 1
            MsgTypeEnum.notification -> {
                val config = parseNotification(message.attachment as ChatRoomNotificationAttachment)
                memberConfig = config
                // For example, a member-in notification gives mode 4, so type 4. A notification of
                // any other type keeps the default mode, and a mode of 0 falls back to 100.
                val resolved = config.mode.takeIf { it != 0 }
                type = resolved ?: 100
            }
            MsgTypeEnum.custom -> {
                val attachment: MsgAttachment? = message.attachment
                // The checks run in this order and the first matching class wins, giving types 2,
                // 6, 8, 27, 43 and 44. These are the same numbers the send methods store in
                // pendingType for the matching request field.
                if (attachment is ExtensionAttachment) {
                    extensionAttachment = message.attachment as ExtensionAttachment
                    type = 2
                } else if (attachment is GiftAttachment) {
                    giftAttachment = message.attachment as GiftAttachment
                    type = 6
                } else if (attachment is CustomAttachment) {
                    customAttachment = message.attachment as CustomAttachment
                    type = 8
                } else if (attachment is FollowAttachment) {
                    followAttachment = message.attachment as FollowAttachment
                    type = 27
                } else if (attachment is ActionAttachment) {
                    actionAttachment = message.attachment as ActionAttachment
                    type = 43
                } else if (attachment is StyleAttachment) {
                    styleAttachment = message.attachment as StyleAttachment
                    type = 44
                } else {
                    // Plain custom messages carry their payload in the remote extension, keyed by subtype
                    when (message.subtype) {
                        // Both subtypes build the same user card and differ only in the final
                        // type: 9 for 1001 and 37 for 1014. If the remote extension is null, no
                        // card is built but the type is still set. Every key lookup below falls
                        // back to the StringDecoder2 default when the entry is missing.
                        1001, 1014 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val card = UserCardInfo(0)
                                userCard = card
                                val userInfo = remoteExtension[StringDecoder2.decode("uosrnief_")]
                                if (userInfo != null) {
                                    val infoMap = userInfo as HashMap<*, *>
                                    val userNumberText = infoMap[StringDecoder2.decode("cevlsl_aeh")]?.toString()
                                        ?: StringDecoder2.decode("")
                                    val kind = infoMap[StringDecoder2.decode("upyet")]?.toString()
                                        ?: StringDecoder2.decode("")
                                    val otherNumberText = infoMap[StringDecoder2.decode("seeceille_pv")]?.toString()
                                        ?: StringDecoder2.decode("")
                                    val primaryText = infoMap[StringDecoder2.decode("nikmacen")]?.toString()
                                        ?: StringDecoder2.decode("")
                                    val secondaryText = infoMap[StringDecoder2.decode("arularav_t")]?.toString()
                                        ?: StringDecoder2.decode("")
                                    // The number source depends on kind. When kind is exactly
                                    // "user", the first number text is parsed, otherwise the
                                    // second one is. Empty text or the literal "null" gives 0, and
                                    // any other non-numeric text throws and aborts the whole
                                    // message. For example, kind "user" with "12" gives 12, and
                                    // any other kind with "null" gives 0.
                                    val number = if (kind == "user") {
                                        if (userNumberText.length > 0 && userNumberText != "null") {
                                            userNumberText.toInt()
                                        } else {
                                            0
                                        }
                                    } else if (otherNumberText.length > 0 && otherNumberText != "null") {
                                        otherNumberText.toInt()
                                    } else {
                                        0
                                    }
                                    card.applyUser(CardUser(primaryText, secondaryText, number, kind))
                                }
                                card.applyKey(
                                    remoteExtension[StringDecoder2.decode("udi")]?.toString()
                                        ?: StringDecoder2.decode("")
                                )
                                // Uses the same rule as the user number: empty or "null" text
                                // gives 0, digits are parsed, and other text throws
                                // NumberFormatException.
                                val numberText = remoteExtension[StringDecoder2.decode("dclinisp_ysoa")]?.toString()
                                    ?: StringDecoder2.decode("")
                                if (numberText.length > 0 && numberText != "null") {
                                    card.applyNumber(numberText.toInt())
                                } else {
                                    card.applyNumber(0)
                                }
                                card.applyTag(
                                    remoteExtension[StringDecoder2.decode("c_eupyerycrtn")]?.toString()
                                        ?: StringDecoder2.decode("")
                                )
                                card.applyLabel(
                                    remoteExtension[StringDecoder2.decode("c_euocnrycrin")]?.toString()
                                        ?: StringDecoder2.decode("")
                                )
                                card.applyCaption(
                                    remoteExtension[StringDecoder2.decode("c_euxetrycrtn")]?.toString()
                                        ?: StringDecoder2.decode("")
                                )
                                // The game entry must be a HashMap, and any other non-null value
                                // throws ClassCastException. Its three fields are read through
                                // MapStrings with literal keys.
                                val game = remoteExtension[StringDecoder2.decode("goaenimf_")]
                                if (game != null) {
                                    val gameMap = game as HashMap<*, *>
                                    card.applyGame(
                                        CardGame(
                                            MapStrings.getString("naem", gameMap),
                                            MapStrings.getString("icno", gameMap),
                                            MapStrings.getString("game_id", gameMap)
                                        )
                                    )
                                }
                            }
                            type = if (message.subtype == 1001) 9 else 37
                        }
                        // The code is read with a safe cast to Int, so a missing entry, or a
                        // number stored as any other class, leaves emoji null instead of throwing.
                        // Type 18 is returned either way.
                        6001 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val code = map[StringDecoder2.decode("emji_odi")] as? Int
                                emoji = if (code != null) {
                                    EmojiMessage(
                                        code,
                                        MapStrings.getString("udi", map),
                                        MapStrings.getString("live_id", map),
                                        MapStrings.getString("naem", map),
                                        MapStrings.getString("srulacit_t", map),
                                        MapStrings.getString("gif_url", map)
                                    )
                                } else {
                                    null
                                }
                            }
                            type = 18
                        }
                        // attachStr is parsed into AttachCommand and its command text is queued on
                        // AttachQueue. A blank attachStr skips the queue, and a parse result that
                        // is null throws at the cast. The message still returns type 10000.
                        10000 -> {
                            Logger.d(
                                StringDecoder2.decode("NotaRmCmohi"),
                                StringDecoder2.decode("TMYN_:_MOOBEPPC ") + message.attachStr
                            )
                            val attachStr = message.attachStr
                            if (!attachStr.isNullOrBlank()) {
                                val command = (JsonHelper.fromJson(AttachCommand::class.java, message.attachStr) as AttachCommand)
                                    .commandText()
                                if (command != null) {
                                    AttachQueue.add(command)
                                }
                            }
                            type = 10000
                        }
                        // Types 10 and 12 (subtypes 1003 and 2002) carry no extension payload here
                        // and later receive their text from attachStr.
                        1003 -> type = 10
                        1004 -> type = 19
                        // Like most branches below, this converts the remote extension map to JSON
                        // and back into a typed class. The parsed object, which may be null, is
                        // posted as RoomEvent 4162, and the model only records type 20.
                        1005 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val roomNotice = JsonHelper.fromJson(RoomNotice::class.java, JsonHelper.toJson(map)) as RoomNotice?
                                EventBus.post(RoomEvent(4162, roomNotice))
                            }
                            type = 20
                        }
                        // The notice text is both posted as RoomEvent 4163 and bound to the model,
                        // so the listener and event subscribers see the same value.
                        1006 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                notice = MapStrings.getString("amnonuetncne", map)
                                EventBus.post(RoomEvent(4163, notice))
                            }
                            type = 21
                        }
                        1007 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                statusInfo = JsonHelper.fromJson(RoomStatusInfo::class.java, JsonHelper.toJson(map)) as RoomStatusInfo?
                            }
                            type = 22
                        }
                        // The hint stays null only when the stored value's text is empty. A
                        // missing entry prints as "null" and so falls through to MapStrings.
                        // Either way, a separate value is posted as RoomEvent 4168.
                        1008 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                hint = if (map[StringDecoder2.decode("mgs")].toString().length == 0) {
                                    null
                                } else {
                                    MapStrings.getString("mgs", map)
                                }
                                val value = MapStrings.getString("roel", map)
                                EventBus.post(RoomEvent(4168, value))
                            }
                            type = 23
                        }
                        1009 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                rankInfo = JsonHelper.fromJson(RoomRankInfo::class.java, JsonHelper.toJson(map)) as RoomRankInfo?
                            }
                            type = 26
                        }
                        // Uses the same RoomRankInfo class as subtype 1009 but fills rankChange
                        // and type 25, so the two subtypes bind to different model fields.
                        1010 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                rankChange = JsonHelper.fromJson(RoomRankInfo::class.java, JsonHelper.toJson(map)) as RoomRankInfo?
                            }
                            type = 25
                        }
                        // The parsed broadcast object itself is posted, not wrapped in a
                        // RoomEvent. Type -1 marks messages whose effect is the posted event, yet
                        // the model is still built and returned.
                        1011 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val broadcast = JsonHelper.fromJson(RoomBroadcast::class.java, JsonHelper.toJson(map)) as RoomBroadcast?
                                EventBus.post(broadcast)
                            }
                            type = -1
                        }
                        // Type 34 is checked again below, where the whole remote extension is
                        // attached to the user state as extras.
                        1013 -> type = 34
                        // The reward is parsed only for a privileged role or account, and the
                        // event is posted only when shouldShow is true. Every other user still
                        // gets type 38, with no reward bound.
                        1015 -> {
                            if (RoleState.isPrivileged() || UserManager.isPrivilegedAccount()) {
                                val remoteExtension = message.remoteExtension
                                if (remoteExtension != null) {
                                    val map = remoteExtension as HashMap<String, Any>
                                    val reward = JsonHelper.fromJson(RewardNotice::class.java, JsonHelper.toJson(map)) as RewardNotice?
                                    rewardNotice = reward
                                    if (reward != null && reward.shouldShow()) {
                                        EventBus.post(RoomEvent(4190, reward))
                                    }
                                }
                            }
                            type = 38
                        }
                        1017 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                badgeInfo = JsonHelper.fromJson(RoomBadgeInfo::class.java, JsonHelper.toJson(map)) as RoomBadgeInfo?
                            }
                            type = 40
                        }
                        // Type starts at 100 and becomes 41 only when both values parse as Long
                        // and the own entry is above 0. For example, a source value of "3" and an
                        // own-uid entry of "25" give BalanceChange(uuid, 3, 25) and type 41, while
                        // a missing or "0" own entry gives 100. The lookup keys by the object
                        // UserManager.getUid returns. Any exception is logged and leaves type 100.
                        1018 -> {
                            type = 100
                            try {
                                val remoteExtension = message.remoteExtension
                                if (remoteExtension == null) {
                                    balance = null
                                    type = 100
                                } else {
                                    val map = remoteExtension as HashMap<String, Any>
                                    val sourceValue = map[StringDecoder2.decode("rodawrcsn_ei")]?.toString()?.toLongOrNull()
                                    val entries = map[StringDecoder2.decode("bpenm_aas")] as? HashMap<*, *>
                                    val ownValue = entries?.get(UserManager.getUid())?.toString()?.toLongOrNull()
                                    if (sourceValue != null && ownValue != null && ownValue > 0L) {
                                        balance = BalanceChange(message.uuid, sourceValue, ownValue)
                                        type = 41
                                    } else {
                                        balance = null
                                        type = 100
                                    }
                                }
                            } catch (e: Exception) {
                                balance = null
                                ErrorLogHelper.logError(
                                    "argd  eashrnecmti fseurogn ",
                                    StringBuilder(),
                                    e,
                                    Logger,
                                    StringDecoder2.decode("NotaRmCmohi")
                                )
                            }
                        }
                        // Posts ValueUpdateEvent whenever an extension is present. It uses level 0
                        // when the parsed upgrade or its level info is null, so subscribers may
                        // receive 0.
                        1019 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val upgrade = JsonHelper.fromJson(LevelUpgradeInfo::class.java, JsonHelper.toJson(map)) as LevelUpgradeInfo?
                                levelUpgrade = upgrade
                                var level = 0
                                if (upgrade != null) {
                                    val info = upgrade.levelInfo()
                                    if (info != null) {
                                        level = info.level()
                                    }
                                }
                                EventBus.post(ValueUpdateEvent(level))
                            }
                            type = 42
                        }
                        // Uses a safe cast, so an extension that is not a HashMap leaves themeInfo
                        // null instead of throwing. Type 45 is set either way.
                        1020 -> {
                            val map = message.remoteExtension as? HashMap<String, Any>
                            if (map != null) {
                                themeInfo = JsonHelper.fromJson(RoomThemeInfo::class.java, JsonHelper.toJson(map)) as RoomThemeInfo?
                            }
                            type = 45
                        }
                        // The source and target sub-maps each fill a key and a text on the pair
                        // card. A missing sub-map leaves those two fields at the card's defaults,
                        // and type 11 is set even without any extension.
                        2001 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val card = PairCardInfo(0)
                                pairCard = card
                                val source = remoteExtension[StringDecoder2.decode("shnacrflo_e")]
                                if (source != null) {
                                    val sourceMap = source as HashMap<*, *>
                                    card.applySourceKey(
                                        sourceMap[StringDecoder2.decode("aiudcron_h")]?.toString()
                                            ?: StringDecoder2.decode("")
                                    )
                                    card.applySourceText(
                                        sourceMap[StringDecoder2.decode("nikmacen")]?.toString()
                                            ?: StringDecoder2.decode("")
                                    )
                                }
                                val target = remoteExtension[StringDecoder2.decode("tneaohrga_rct")]
                                if (target != null) {
                                    val targetMap = target as HashMap<*, *>
                                    card.applyTargetKey(
                                        targetMap[StringDecoder2.decode("aiudcron_h")]?.toString()
                                            ?: StringDecoder2.decode("")
                                    )
                                    card.applyTargetText(
                                        targetMap[StringDecoder2.decode("nikmacen")]?.toString()
                                            ?: StringDecoder2.decode("")
                                    )
                                }
                            }
                            type = 11
                        }
                        2002 -> type = 12
                        // Missing level or count entries give 0. Present but non-numeric text
                        // throws NumberFormatException from toInt and aborts the whole message
                        // through onMessageReceived's catch.
                        2003 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val card = LevelCardInfo(0)
                                levelCard = card
                                val map = remoteExtension as HashMap<String, Any>
                                val key = map[StringDecoder2.decode("aiudcron_h")]?.toString()
                                card.applyKey(key ?: StringDecoder2.decode(""))
                                val text = map[StringDecoder2.decode("nikmacen")]?.toString()
                                card.applyText(text ?: StringDecoder2.decode(""))
                                val level = map[StringDecoder2.decode("aerhcolle_nv")]?.toString()?.toInt() ?: 0
                                card.applyLevel(level)
                                val count = map[StringDecoder2.decode("wni")]?.toString()?.toInt() ?: 0
                                card.applyCount(count)
                            }
                            type = 13
                        }
                        // Subtypes 2004, 2005 and 2008 post their parsed objects unwrapped and
                        // return -1. Subtypes 2006 and 2007 return -1 without parsing anything.
                        2004 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val pairResult = JsonHelper.fromJson(PairResultNotice::class.java, JsonHelper.toJson(map)) as PairResultNotice?
                                EventBus.post(pairResult)
                            }
                            type = -1
                        }
                        2005 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val pairState = JsonHelper.fromJson(PairStateNotice::class.java, JsonHelper.toJson(map)) as PairStateNotice?
                                EventBus.post(pairState)
                            }
                            type = -1
                        }
                        2006, 2007 -> type = -1
                        2008 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val pairEnd = JsonHelper.fromJson(PairEndNotice::class.java, JsonHelper.toJson(map)) as PairEndNotice?
                                EventBus.post(pairEnd)
                            }
                            type = -1
                        }
                        // micSeats is assigned before its fields are filled, so a failure partway
                        // keeps what was already set. For example, if the timestamp entry is not a
                        // Long, the cast throws after micList is filled. The exception is logged
                        // and the partial update is still bound with type 14.
                        3001 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                micSeats = null
                                try {
                                    val map = remoteExtension as HashMap<String, Any>
                                    val update = MicSeatUpdate()
                                    micSeats = update
                                    update.micList = (
                                        JsonHelper.listFromJson(
                                            LiveMicUserInfo::class.java,
                                            JsonHelper.toJson(map[StringDecoder2.decode("mi_sictl")])
                                        )
                                    )
                                    update.micUpdateAt = (map[StringDecoder2.decode("mtuia_t_adcep")] as Long?) ?: 0L
                                    update.changeEvent = (
                                        JsonHelper.fromJson(
                                            MicChange::class.java,
                                            JsonHelper.toJson(map[StringDecoder2.decode("cvenagetn_he")])
                                        ) as MicChange?
                                    )
                                    update.micPairRelationList = (
                                        JsonHelper.listFromJson(
                                            MicPairRelation::class.java,
                                            JsonHelper.toJson(map[StringDecoder2.decode("m_n_ateslcorpiliiita_r")])
                                        )
                                    )
                                } catch (e: Exception) {
                                    MessageLogHelper.logException(
                                        "CUM_EnSIPeTPTcO_AoTUiYTSStCp_UD_Mx =BAE_EE",
                                        StringBuilder(),
                                        e,
                                        Logger,
                                        StringDecoder2.decode("NotaRmCmohi")
                                    )
                                }
                            }
                            type = 14
                        }
                        3002 -> type = 28
                        // Subtypes 3003 to 3007 each post their parsed notice in a SeatEvent with
                        // its own code (86017, 86018, 86019, 86022, 86023) and render nothing
                        // (type -1).
                        3003 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val invite = JsonHelper.fromJson(MicInviteNotice::class.java, JsonHelper.toJson(map)) as MicInviteNotice?
                                EventBus.post(SeatEvent(86017, invite))
                            }
                            type = -1
                        }
                        3004 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val apply = JsonHelper.fromJson(MicApplyNotice::class.java, JsonHelper.toJson(map)) as MicApplyNotice?
                                EventBus.post(SeatEvent(86018, apply))
                            }
                            type = -1
                        }
                        3005 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val kick = JsonHelper.fromJson(MicKickNotice::class.java, JsonHelper.toJson(map)) as MicKickNotice?
                                EventBus.post(SeatEvent(86019, kick))
                            }
                            type = -1
                        }
                        3006 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val mute = JsonHelper.fromJson(MicMuteNotice::class.java, JsonHelper.toJson(map)) as MicMuteNotice?
                                EventBus.post(SeatEvent(86022, mute))
                            }
                            type = -1
                        }
                        3007 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val lock = JsonHelper.fromJson(MicLockNotice::class.java, JsonHelper.toJson(map)) as MicLockNotice?
                                EventBus.post(SeatEvent(86023, lock))
                            }
                            type = -1
                        }
                        // The raw remote extension map is posted as RoomEvent 4140 without
                        // conversion, and type 15 is set even when it is null.
                        4001 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                EventBus.post(RoomEvent(4140, remoteExtension))
                            }
                            type = 15
                        }
                        // Whether the activity is shown depends on
                        // FeatureChecks.isSupported(version, privileged): 30 when supported,
                        // otherwise -1. version is null when the notice or its config is missing,
                        // and it is passed on as null.
                        4002 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                activityNotice = JsonHelper.fromJson(ActivityNotice::class.java, JsonHelper.toJson(map)) as ActivityNotice?
                            }
                            val privileged = RoleState.isPrivileged()
                            val version = activityNotice?.config()?.version()
                            type = if (FeatureChecks.isSupported(version, privileged)) 30 else -1
                        }
                        4003 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val activityResult = JsonHelper.fromJson(ActivityResult::class.java, JsonHelper.toJson(map)) as ActivityResult?
                                EventBus.post(RoomEvent(4188, activityResult))
                            }
                            type = -1
                        }
                        // The game is parsed from a nested entry, posted as PartyEvent 77841 and
                        // bound to the model. Subtypes 5002, 5003 and 5004 likewise post
                        // PartyEvent 77843, SeatEvent 86021 and PartyEvent 77847, with types 17,
                        // 29 and 31.
                        5001 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                gameInfo = JsonHelper.fromJson(
                                    GameInfo::class.java,
                                    JsonHelper.toJson(map[StringDecoder2.decode("goaenimf_")])
                                ) as GameInfo?
                                EventBus.post(PartyEvent(77841, gameInfo))
                            }
                            type = 16
                        }
                        5002 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val profile = PartyProfileInfo(
                                    MapStrings.getString("tltei", map),
                                    MapStrings.getString("cevro", map),
                                    MapStrings.getString("amnonuetncne", map)
                                )
                                EventBus.post(PartyEvent(77843, profile))
                            }
                            type = 17
                        }
                        5003 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                takeMic = JsonHelper.fromJson(TakeMic::class.java, JsonHelper.toJson(map)) as TakeMic?
                                EventBus.post(SeatEvent(86021, takeMic))
                            }
                            type = 29
                        }
                        5004 -> {
                            val remoteExtension = message.remoteExtension
                            if (remoteExtension != null) {
                                val map = remoteExtension as HashMap<String, Any>
                                val partyState = JsonHelper.fromJson(PartyStateInfo::class.java, JsonHelper.toJson(map))
                                EventBus.post(PartyEvent(77847, partyState))
                            }
                            type = 31
                        }
                        else -> type = 100
                    }
                }
            }
            else -> type = 100
        }
        // Sender account, nick, avatar and content are copied for every type, including -1 and
        // 100, so even event-only messages reach the listener with sender data.
        val viewModel = RoomViewModel(type)
        viewModel.applyFromAccount(message.fromAccount)
        viewModel.applySenderNick(message.chatRoomMessageExtension.senderNick)
        viewModel.applySenderAvatar(message.chatRoomMessageExtension.senderAvatar)
        viewModel.applyMessageContent(message.content)
        // Reads a text entry from the attachStr JSON via Gson and applies it after a
        // StringDecoder2 replacement. A null attachStr skips this, while malformed JSON throws and
        // aborts the message.
        if (type == 10 || type == 12) {
            val attachStr = message.attachStr
            if (attachStr != null) {
                val map = JsonUtils.gson.fromJson<Map<*, *>>(attachStr, Map::class.java as Type)
                val text = map[StringDecoder2.decode("mgs")]
                if (text != null) {
                    viewModel.applyAttachText(
                        text.toString().replace(StringDecoder2.decode("\""), StringDecoder2.decode(""))
                    )
                }
            }
        }
        // Only notifications set memberConfig. maxSize here is the online count that
        // updateOnlineCount computed, not a room limit.
        memberConfig?.let {
            viewModel.applyMemberCount(it.maxSize)
            viewModel.applyMemberAccounts(it.userIds)
            viewModel.applyMemberNicks(it.admins)
        }
        // These assignments use the same field for each attachment class as newSendResult does for
        // outgoing requests, so a local echo and the received copy fill identical fields.
        extensionAttachment?.let { viewModel.roomInfo = it }
        giftAttachment?.let { viewModel.roomState = it }
        customAttachment?.let { viewModel.listener = it }
        followAttachment?.let { viewModel.mediaConfig = it }
        actionAttachment?.let { viewModel.callback = it }
        styleAttachment?.let { viewModel.config = it }
        userCard?.let { viewModel.bindUserCard(it) }
        pairCard?.let { viewModel.bindPairCard(it) }
        levelCard?.let { viewModel.bindLevelCard(it) }
        micSeats?.let { viewModel.bindMicSeats(it) }
        emoji?.let { viewModel.bindEmoji(it) }
        gameInfo?.let { viewModel.bindGame(it) }
        notice?.let { viewModel.bindNoticeText(it) }
        statusInfo?.let { viewModel.bindStatus(it) }
        rankInfo?.let { viewModel.bindRank(it) }
        rankChange?.let { viewModel.bindRankChange(it) }
        hint?.let { viewModel.bindHintText(it) }
        takeMic?.let { viewModel.bindTakeMic(it) }
        activityNotice?.let { viewModel.bindActivity(it) }
        rewardNotice?.let { viewModel.bindReward(it) }
        badgeInfo?.let { viewModel.bindBadge(it) }
        balance?.let { viewModel.bindBalance(it) }
        levelUpgrade?.let { viewModel.bindLevelUpgrade(it) }
        themeInfo?.let { viewModel.bindTheme(it) }
        // Ensures a user state exists so the safe calls below have a target. Received messages get
        // 1 as the second argument, while newSendResult uses 0 for local copies.
        if (viewModel.userState() == null) {
            viewModel.applyUserState(ChatUserState(null, 1))
        }
        // User info comes from the remote extension when one exists. Only when it is null is the
        // sender extension used. In the map form, info is taken only for text messages (type 1),
        // so a map on any other type is ignored. The string form is parsed as JSON for every type.
        val remoteExtension = message.remoteExtension
        if (remoteExtension != null) {
            val userInfo = remoteExtension[StringDecoder2.decode("uosrnief_")]
            if (userInfo != null) {
                Logger.d(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("rtptomio xeasnnsEeree"))
                if (userInfo is HashMap<*, *> && type == 1) {
                    Logger.d(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("rtHmsMxsEhne ietenpaooa"))
                    val infoMap: Map<*, *> = userInfo
                    val keyText = MapStrings.getString("rakiund_", remoteExtension)
                    val valueText = infoMap[StringDecoder2.decode("nikmacen")].toString()
                    val info = NimChatUserInfo(keyText, valueText)
                    viewModel.userState()?.setUserInfo(info)
                    viewModel.userState()?.setExtras(remoteExtension)
                } else if (userInfo is String) {
                    Logger.d(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("rtSoignnsm xtireEnoete"))
                    val info = JsonUtils.fromJson(NimChatUserInfo::class.java, userInfo) as NimChatUserInfo?
                    viewModel.userState()?.setUserInfo(info)
                }
            }
            if (type == 34) {
                viewModel.userState()?.setExtras(remoteExtension)
            }
            // Runs only when the intimacy feature is enabled and a relation map is present. A
            // missing or non-numeric level gives -1, a missing status gives 1, and the icon may
            // stay null.
            if (FeatureChecks.isIntimacyEnabled()) {
                val relation = remoteExtension[StringDecoder2.decode("i_niaoefltoymnincita_r")] as? Map<*, *>
                if (relation != null) {
                    val state = viewModel.userState()
                    if (state != null) {
                        val level = relation[StringDecoder2.decode("i_ielcayvtneml")]?.toString()?.toIntOrNull() ?: -1
                        val icon = relation[StringDecoder2.decode("icno")]?.toString()
                        val status = relation[StringDecoder2.decode("i_tacisunatsmty")]?.toString()?.toIntOrNull() ?: 1
                        state.setIntimacy(IntimacyRelationInfo(level, icon, null, status))
                    }
                }
            }
        } else {
            // Fallback for messages without a remote extension. The sender extension's user info
            // is converted to text and parsed as NimChatUserInfo JSON.
            val messageExtension: ChatRoomMessageExtension? = message.chatRoomMessageExtension
            if (messageExtension != null) {
                val senderExtension = messageExtension.senderExtension
                if (senderExtension != null) {
                    val userInfo = senderExtension[StringDecoder2.decode("uosrnief_")]
                    if (userInfo != null) {
                        val json = userInfo.toString()
                        Logger.d(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("stpeonid xeasnnsErree"))
                        val info = JsonUtils.fromJson(NimChatUserInfo::class.java, json) as NimChatUserInfo?
                        viewModel.userState()?.setUserInfo(info)
                    }
                }
            }
        }
        result.value = viewModel
        return result
    }

    /**
     * Reports a failed send with code 3 through onMicStateChanged. The model type comes from
     * pendingType at the moment of the report, which is the type of the most recent send.
     */
    fun onSendFailed() {
        val failureText = MessageLogHelper.logAndDecode(
            "sRaeasso dseenetcsMmgchCuos",
            Logger,
            StringDecoder2.decode("NotaRmCmohi"),
            "sRaeasso dseenetcsMmgchCuos"
        )
        val result = Outcome<RoomViewModel>()
        result.code = 3
        result.message = failureText
        result.value = RoomViewModel(pendingType)
        callback?.onMicStateChanged(result)
    }

    /**
     * Returns the one shared callback instance, creating it on first use. All attachment sends
     * therefore report through the same object.
     */
    fun getSendCallback(): RequestCallbackImpl {
        return lazyCallback.value
    }

    // Keeps the cached online count in step with members joining or leaving; the own account is not counted
    fun updateOnlineCount(config: RoomMemberConfig) {
        // For example, a count of 10 with a member-in of two accounts gives 12, or 11 when one of
        // them is the own userId. An exit of three from a count of 2 gives -1, which skips the
        // loop and stores 0, so the count never goes below 0.
        var count = 0
        var onlineUserCount = chatRoomInfo?.onlineUserCount ?: 0
        val memberEvent = config.mode
        if (memberEvent != 4) {
            if (memberEvent == 5) {
                onlineUserCount -= config.userIds.size
            }
        } else {
            onlineUserCount += config.userIds.size
        }
        if (onlineUserCount >= 0) {
            for (account in config.userIds) {
                if (account == currentRequest.userId && onlineUserCount > 0) {
                    onlineUserCount--
                }
            }
            count = onlineUserCount
        }
        config.maxSize = count
        chatRoomInfo?.onlineUserCount = count
    }

    /**
     * Sends chatConfig as a custom message and stores type 8. A local echo from newSendResult is
     * delivered at once through onConnecting, even when the chat room service is null and nothing
     * was sent. Send failures arrive later through the shared callback.
     */
    override fun enter(request: PresenterRequest) {
        request as RoomRequest
        Logger.log(
            StringDecoder2.decode("NotaRmCmohi"),
            StringDecoder2.decode("sLtayAnafgianysGcCWlgeiutteMdMsu enhomehtcGksf=tkct") + request.chatConfig
        )
        this.currentRequest = request
        this.pendingType = 8
        val attachment = request.chatConfig
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(request.roomId, attachment)
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            val future: InvocationFuture<Void>? = service.sendMessage(message, true)
            future?.setCallback(getSendCallback())
        }
        val result = newSendResult(request, 8)
        callback?.onConnecting(result)
    }

    /**
     * Same flow as enter, but sends streamConfig and uses type 44 for both pendingType and the
     * local echo.
     */
    override fun exit(request: PresenterRequest) {
        request as RoomRequest
        Logger.log(
            StringDecoder2.decode("NotaRmCmohi"),
            StringDecoder2.decode("stfeSAnvi nannaecItvteGitisidsfeneehMminGtdegd=teSt") + request.streamConfig
        )
        this.currentRequest = request
        this.pendingType = 44
        val attachment = request.streamConfig
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(request.roomId, attachment)
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            val future: InvocationFuture<Void>? = service.sendMessage(message, true)
            future?.setCallback(getSendCallback())
        }
        val result = newSendResult(request, 44)
        callback?.onConnecting(result)
    }

    /**
     * The listener is cleared only when the same instance is passed. connectionListener is always
     * unregistered, so no further room events arrive even if a different listener was passed.
     */
    override fun removeListener(callback: RoomListener) {
        if (callback == this.callback) {
            this.callback = null
        }
        ChatRoomManager.observe(connectionListener, true)
    }

    /**
     * Maps a draft onto a RoomRequest. A draft of any other class throws at the first cast. The
     * draft's uid goes to userId, nickName to appKey, text to accessToken and avatarUrl to
     * avatarUrl. The one attachment is tried against five classes, each field keeping it only when
     * the class matches, while mediaOptions comes from followData. params becomes extras through
     * an unchecked cast.
     */
    override fun convert(draft: Any?): PresenterRequest {
        draft as MessageDraft
        val request = RoomRequest()
        request.roomId = draft.roomId
        request.userId = StringDecoder2.decode("")
        request.appKey = StringDecoder2.decode("")
        request.avatarUrl = StringDecoder2.decode("")
        StringDecoder2.decode("")
        request.userId = draft.uid
        request.appKey = draft.nickName
        request.avatarUrl = draft.avatarUrl
        request.accessToken = draft.text
        request.viewOptions = draft.attachment as? ExtensionAttachment
        request.roomOptions = draft.attachment as? GiftAttachment
        request.chatConfig = draft.attachment as? CustomAttachment
        request.mediaOptions = draft.followData as? FollowAttachment
        request.listenerHandle = draft.attachment as? ActionAttachment
        request.streamConfig = draft.attachment as? StyleAttachment
        request.extras = draft.params as Map<String, Any>?
        return request
    }

    /**
     * Same flow as enter, but sends listenerHandle and uses type 43.
     */
    override fun update(request: PresenterRequest) {
        request as RoomRequest
        Logger.log(
            StringDecoder2.decode("NotaRmCmohi"),
            StringDecoder2.decode("srgergeoMmit=banAetntmihetsocuchAuC ntdbeaMcttttnstn") + request.listenerHandle
        )
        this.currentRequest = request
        this.pendingType = 43
        val attachment = request.listenerHandle
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(request.roomId, attachment)
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            val future: InvocationFuture<Void>? = service.sendMessage(message, true)
            future?.setCallback(getSendCallback())
        }
        val result = newSendResult(request, 43)
        callback?.onConnecting(result)
    }

    /**
     * Sends roomOptions with type 6. When isLuckyCard is false, the recipients are limited to
     * roomOptions.userId through setToAccounts, and that list holds null when roomOptions is null.
     * When it is true, no recipient list is set.
     */
    override fun setEnabled(request: PresenterRequest, isLuckyCard: Boolean) {
        request as RoomRequest
        Logger.log(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("sFsdo lelnetCgaeaMwhso"))
        this.currentRequest = request
        this.pendingType = 6
        val attachment = request.roomOptions
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(request.roomId, attachment)
        if (!isLuckyCard) {
            message.setToAccounts(listOf(request.roomOptions?.userId))
        }
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            val future: InvocationFuture<Void>? = service.sendMessage(message, true)
            future?.setCallback(getSendCallback())
        }
        val result = newSendResult(request, 6)
        callback?.onConnecting(result)
    }

    /**
     * Unregisters connectionListener before exiting the room, so no late events from this room
     * reach the callback. The code-2 result with a type-5 model holding the own userId is reported
     * immediately, without waiting for the SDK.
     */
    override fun leave(request: PresenterRequest) {
        request as RoomRequest
        Logger.log(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("eRhtiCtmoaxo"))
        this.currentRequest = request
        this.pendingType = 100
        ChatRoomManager.observe(connectionListener, true)
        ChatRoomManager.exitRoom(request.roomId)
        val stateText = StringDecoder2.decode("eRchuCcts otiamseoxs")
        val result = Outcome<RoomViewModel>()
        result.code = 2
        result.message = stateText
        val viewModel = RoomViewModel(5)
        viewModel.moderatorIds = mutableListOf(currentRequest.userId)
        result.value = viewModel
        callback?.onMicStateChanged(result)
    }

    /**
     * Sends viewOptions with type 2. It is the only attachment send that also carries extras as
     * the message's remote extension.
     */
    override fun release(request: PresenterRequest) {
        request as RoomRequest
        Logger.log(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("sRMeoshtdfCso aiGeetagmn"))
        this.currentRequest = request
        this.pendingType = 2
        val attachment = request.viewOptions
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(request.roomId, attachment)
        message.setRemoteExtension(request.extras)
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            val future: InvocationFuture<Void>? = service.sendMessage(message, true)
            future?.setCallback(getSendCallback())
        }
        val result = newSendResult(request, 2)
        callback?.onConnecting(result)
    }

    /**
     * Registers connectionListener before calling enterRoom, so the enter result (kinds 2 to 5)
     * can be received. appKey is used as the nick, avatarUrl as the avatar and extras as the enter
     * extension. This method itself delivers no result.
     */
    override fun join(request: PresenterRequest) {
        request as RoomRequest
        Logger.log(StringDecoder2.decode("NotaRmCmohi"), StringDecoder2.decode("etrnoomeahtRC"))
        this.currentRequest = request
        this.pendingType = 100
        ChatRoomManager.observe(connectionListener, false)
        val enterData = EnterChatRoomData(request.roomId)
        enterData.setNick(request.appKey)
        enterData.setAvatar(request.avatarUrl)
        enterData.setExtension(request.extras)
        ChatRoomManager.enterRoom(enterData, 0)
    }

    /**
     * The safe cast means a listener of another type sets callback to null, replacing any previous
     * listener.
     */
    override fun addListener(callback: RoomListener) {
        this.callback = callback as? PresenterCallback<RoomViewModel>
    }

    /**
     * Same flow as enter, but sends mediaOptions and uses type 27.
     */
    override fun refresh(request: PresenterRequest) {
        request as RoomRequest
        Logger.log(
            StringDecoder2.decode("NotaRmCmohi"),
            StringDecoder2.decode("sAaMhdMuaneoet caanoAhsCgtmese=ugttstt") + request.mediaOptions
        )
        this.currentRequest = request
        this.pendingType = 27
        val attachment = request.mediaOptions
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(request.roomId, attachment)
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            val future: InvocationFuture<Void>? = service.sendMessage(message, true)
            future?.setCallback(getSendCallback())
        }
        val result = newSendResult(request, 27)
        callback?.onConnecting(result)
    }

    /**
     * Sends accessToken as the text of a text message, with extras as its remote extension. Unlike
     * the attachment sends, it builds a new callback per call that captures this message. A type-1
     * local echo is delivered immediately.
     */
    override fun send(request: PresenterRequest) {
        request as RoomRequest
        val tag = StringDecoder2.decode("NotaRmCmohi")
        EventLogHelper.logWith(
            StringBuilder().append(StringDecoder2.decode("sRa:tgemsa hmo sMCdos gene")),
            request.accessToken,
            tag
        )
        this.currentRequest = request
        this.pendingType = 1
        val text = request.accessToken
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(request.roomId, text)
        message.setRemoteExtension(request.extras)
        val service: ChatRoomService? = NimHelper.chatRoomService()
        if (service != null) {
            val future: InvocationFuture<Void>? = service.sendMessage(message, true)
            future?.setCallback(
                RequestCallbackImpl(
                    MessageSendLambda(this, message),
                    StatusSendLambda(this),
                    OnExceptionLambda(this)
                )
            )
        }
        val result = newSendResult(request, 1)
        callback?.onConnecting(result)
    }

    companion object {
        /**
         * Builds a bare Outcome with code, message and error, without a model value. It is used
         * for the enter-exception and announcement-parse failure paths.
         */
        fun newResult(code: Int, message: String, error: Throwable?): Outcome<RoomViewModel> {
            val result = Outcome<RoomViewModel>()
            result.code = code
            result.error = error
            result.message = message
            return result
        }

        /**
         * Builds the local echo for an outgoing message, with code 4 like parsed messages and
         * isLocal set to true. The nickname comes from appKey and the content from accessToken.
         * chatObserver is set only when extras contain the user info entry, parsed as
         * NimChatUserInfo JSON with 0 as the second state argument.
         */
        fun newSendResult(request: RoomRequest, type: Int): Outcome<RoomViewModel> {
            val result = Outcome<RoomViewModel>()
            result.code = 4
            val model = RoomViewModel(type)
            model.fromAccount = request.userId
            model.nickname = request.appKey
            val avatar = request.avatarUrl
            model.applySenderAvatar(avatar)
            model.messageContent = request.accessToken
            model.roomInfo = request.viewOptions
            model.roomState = request.roomOptions
            model.listener = request.chatConfig
            model.mediaConfig = request.mediaOptions
            model.callback = request.listenerHandle
            model.config = request.streamConfig
            model.isLocal = true
            val extension = request.extras
            if (extension != null) {
                val userInfo = extension[StringDecoder2.decode("uosrnief_")]
                if (userInfo != null) {
                    val json = userInfo.toString()
                    val info = JsonUtils.fromJson(NimChatUserInfo::class.java, json) as NimChatUserInfo?
                    model.chatObserver = ChatUserState(info, 0)
                }
            }
            result.value = model
            return result
        }
    }
}

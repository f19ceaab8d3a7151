/*
 * Holds one live room's state, mapped from the server's JSON keys (the SerializedName annotations)
 * onto a Parcelable model, and also keeps screen-side state beside it. Only the primary
 * constructor's fields travel through a Parcel, and only they count in equals, hashCode and
 * toString. Body fields such as title, musicData, the chat history and the saved chat items stay
 * with the object alone. Derived getters turn raw codes (roomType, following, showMicList,
 * ownerRole, the anchor's userStatus, liveModel) into flags, enums or the PK opponent's details.
 * The chat history stays null until initChatMsgHistory or setChatMsgHistory supplies a deque, and
 * only then does addChatMessage record messages. writeToParcel and ParcelCreator must write and
 * read the same fields in the same order.
 */
package com.prirerex.lite.vibe.app.live.liveroom.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.dispatch4.FieldAppender
import app.dispatch2.AppUtils
import app.compat.LongAppenders as AppBootstrap
import app.live.model2.ChatMessage
import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.prirerex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.data.MicPairRelation
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo
import com.prirerex.lite.vibe.app.live.data.MelraRaDetailInfo
import com.google.gson.annotations.SerializedName
import app.dispatch3.CameraErrorLogger
import FieldFormatter.BuilderAppender
import app.util.HashCombiner
import listformat.Clock
import listutil.ListJoiner
import app.live.model2.LiveMode
import app.core4.Logger
import attribution.Helpers
import app.live.ctrl.PkSessionInfo
import ToStringHelper.IntFieldAppender
import StringDecoder.StringDecoder
import app.settings4.UserStatus2
import java.util.ArrayDeque
import java.util.ArrayList

/**
 * Every primary-constructor parameter has a default, so callers can name only the fields they
 * have. roomType starts at -1, so a room built without it matches none of isRoomType0, isRoomType1
 * or isRoomType2.
 */
class LiveRoomInfo(
    @SerializedName("live_id")
    var liveId: String? = StringDecoder.decode(""),
    @SerializedName("room_id")
    val roomId: String? = StringDecoder.decode(""),
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("chat_room_id")
    val chatRoomId: String? = StringDecoder.decode(""),
    @SerializedName("official_announcement")
    val officialAnnouncement: String? = StringDecoder.decode(""),
    @SerializedName("live_model")
    val liveModel: Int = 1,
    @SerializedName("room_type")
    var roomType: Int = -1,
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null,
    @SerializedName("c_info")
    val pkInfo: PkSessionInfo? = null,
    @SerializedName("mic_list")
    var micList: MutableList<LiveMicUserInfo>? = null,
    @SerializedName("show_mic_list")
    var showMicList: Int = 0,
    @SerializedName("mic_update_at")
    val micUpdateAt: Long = 0,
    @SerializedName("anchor_info")
    var anchorInfo: AnchorInfo? = null,
    @SerializedName("live_play_url")
    val livePlayUrl: LivePlayUrlEntity? = null,
    @SerializedName("following")
    val following: Int = 0,
    @SerializedName("switch_conf")
    val switchConfig: SwitchConfig? = null,
    @SerializedName("capture_conf")
    val captureConf: CaptureConf? = null,
    @SerializedName("call_ability")
    val callAbility: Int = 0,
    @SerializedName("profile")
    val profileInfo: PartyProfileInfo? = null,
    @SerializedName("owner_utype")
    val ownerRole: Int = 0,
    @SerializedName("room_follow_status")
    var followRoomStatus: Int = 0,
    @SerializedName("member_info")
    var fansInfo: FansInfo? = null,
    @SerializedName("current_role")
    var currentRole: String? = StringDecoder.decode(""),
    @SerializedName("pop_task_guide")
    val popTaskGuide: Boolean = false,
    @SerializedName("vague_pic")
    val vaguePic: String? = StringDecoder.decode(""),
    @SerializedName("mic_applicant_cnt")
    var micApplicantCount: Int = 0,
    @SerializedName("room_background")
    var roomBackground: String? = null,
    @SerializedName("room_background_anim")
    var roomBackgroundAnim: String? = null,
    @SerializedName("consume_rank_users")
    val consumeRankUsers: MutableList<LiveConsumeCoinsRankUserInfo>? = null,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("is_new_game_user")
    var isNewGameUser: Boolean = false,
    @SerializedName("mode_type")
    val modeType: Int = 0,
    @SerializedName("video_call_price")
    val videoCallPrice: Int = 0,
    @SerializedName("ticket_info")
    val ticketInfo: TicketInfo? = null,
    @SerializedName("gift_action_enabled")
    val zentaRiaEnabled: Boolean = false,
    @SerializedName("melrara_info")
    val melraRaInfo: MelraRaDetailInfo? = null,
    @SerializedName("extra_gift_specie")
    val extraGiftSpecie: ExtraGiftSpecieInfo? = null,
    @SerializedName("room_ranking")
    val roomHourRank: RoomHourRankInfo? = null,
    @SerializedName("game_rank_top")
    val gameRankTop: Boolean = false,
    @SerializedName("mic_pair_relation_list")
    var micPairRelationList: MutableList<MicPairRelation>? = null
) : Parcelable {
    /**
     * The room the host's own setup screen builds from its room detail: the detail's fields under
     * the names that screen passes (partyProfileInfo = profileInfo, rankUsers = consumeRankUsers,
     * melraRaDetailInfo = melraRaInfo, extraGiftSpecieInfo = extraGiftSpecie, roomHourRankInfo =
     * roomHourRank); the rest are kept in the body fields below. No defaults, so calls that name only
     * the primary constructor's parameters keep resolving to it.
     */
    constructor(
        roomId: String?,
        title: String?,
        streamUrl: String?,
        cover: String?,
        status: Int,
        liveState: Int,
        switchConfig: SwitchConfig?,
        captureConf: CaptureConf?,
        partyProfileInfo: PartyProfileInfo?,
        userType: Int,
        notice: String?,
        extra: String?,
        rankUsers: List<LiveConsumeCoinsRankUserInfo>?,
        modeType: Int,
        ticketInfo: TicketInfo?,
        melraRaOn: Boolean,
        melraRaDetailInfo: MelraRaDetailInfo?,
        extraGiftSpecieInfo: ExtraGiftSpecieInfo?,
        roomHourRankInfo: RoomHourRankInfo?
    ) : this(
        roomId = roomId,
        switchConfig = switchConfig,
        captureConf = captureConf,
        profileInfo = partyProfileInfo,
        consumeRankUsers = rankUsers?.toMutableList(),
        modeType = modeType,
        ticketInfo = ticketInfo,
        melraRaInfo = melraRaDetailInfo,
        extraGiftSpecie = extraGiftSpecieInfo,
        roomHourRank = roomHourRankInfo
    ) {
        // These assignments run after the primary constructor and all body initializers, so they
        // override the body defaults. liveType is not set here: it was already taken from roomType
        // during initialization, and this constructor leaves roomType at -1, so liveType is -1 for
        // a room built this way.
        this.title = title
        this.streamUrl = streamUrl
        this.cover = cover
        this.status = status
        this.liveState = liveState
        this.userType = userType
        this.notice = notice
        this.extra = extra
        this.melraRaOn = melraRaOn
    }

    // The setup screen's room fields (outside the constructor, like musicData: not parcelled).
    var title: String? = null
    var streamUrl: String? = null
    var cover: String? = null
    var status: Int = 0
    var liveState: Int = 0
    var userType: Int = 0
    var notice: String? = null
    var extra: String? = null
    var melraRaOn: Boolean = false
    /** The detail's live type (its room type) as the setup screen stores it. */
    var liveType: Int = roomType
    var seatMode: Int = 0
    var micSetting: Int = 0
    var theme: String? = null

    // copyMusicStateFrom carries this list from one room object to the next as the same list
    // reference, not a copy.
    var musicData: MutableList<MusicInfo?>? = null

    // Once the history holds this many messages, the oldest one is dropped for each new one.
    private val maxChatMsgCount = 200
    // Null until initChatMsgHistory or a non-null setChatMsgHistory. While it is null,
    // addChatMessage drops messages and getChatMsgHistory returns null.
    private var chatMsgHistory: ArrayDeque<ChatMessage>? = null
    var curMusicInfo: MusicInfo? = null

    // Returns the first seat whose uid equals str, scanning the given list, or micList when that
    // list is null. A null or empty str gives null at once. An empty but non-null list does not
    // fall back to micList, so str "42" with an empty list returns null even when micList holds a
    // seat with uid "42".
    fun findMicUserInfo(str: String?, list: List<LiveMicUserInfo>?): LiveMicUserInfo? {
        var list = list
        if (TextUtils.isEmpty(str)) {
            return null
        }
        // Only null falls back; pass null to search the room's own seats.
        if (list == null) {
            list = micList
        }
        if (list != null) {
            for (obj in list) {
                if (str == obj.uid) {
                    return obj
                }
            }
        }
        return null
    }

    /** Whether the room offers the wish gift (the wish widget asks); nothing in the tree carries the switch, so on. */
    fun isWishGiftEnabled(): Boolean = true

    /** Whether taking a mic in this room is paid (the mic holder shows its pay notice); nothing in the tree carries it, so off. */
    fun isPayMicRoom(): Boolean = false

    // The PK opponent's uid as an Int. Returns 0 when the uid from the PK chain, or the decoded
    // fallback used when any link of that chain is null, is empty. Otherwise it parses the uid
    // with toInt, under the same rule that toChannelInfo's comment describes.
    val pkAnchorId: Int
        get() {
            val str: String = pkInfo?.pkTargetInfo?.anchorInfo?.anchorUid ?: StringDecoder.decode("")
            if (TextUtils.isEmpty(str)) {
                return 0
            }
            val i: Int = str.toInt()
            return i
        }

    // A null source leaves both fields unchanged. Otherwise both rooms share one musicData list
    // and one curMusicInfo object, so edits made through either room show in the other.
    fun copyMusicStateFrom(liveRoomInfo: LiveRoomInfo?) {
        if (liveRoomInfo == null) {
            return
        }
        musicData = liveRoomInfo.musicData
        curMusicInfo = liveRoomInfo.curMusicInfo
    }

    val pkAnchorUid: String?
        get() {
            return pkInfo?.pkTargetInfo?.anchorInfo?.anchorUid
        }
    // Only the code 1 counts as following; 0 and every other value read false.
    val isFollowing: Boolean
        get() {
            return 1 == following
        }

    /** [liveId] as a call, the way the room screens read it. */
    fun liveId(): String? = liveId

    /** [roomType] as a call, the way the room screens read it. */
    fun roomType(): Int = roomType

    /** [anchorInfo] as a call, the way the room chat reads the room's anchor. */
    fun anchor(): AnchorInfo? = anchorInfo

    /** The room's chat group (its [chatRoomId]), as the room chat compares it with the floating room's. */
    fun groupId(): String? = chatRoomId

    // The room chat's list items, kept with the room (outside the constructor: not parcelled) so a
    // rebuilt chat of the same room shows them again.
    private var savedMessages: List<chatmodel.ChatMessage>? = null

    /** Keeps a copy of the chat list's [messages] with the room. */
    fun saveMessages(messages: List<chatmodel.ChatMessage>?) {
        // toList takes a snapshot, so later changes to the chat's own list don't alter what is
        // kept here; the message objects themselves are shared.
        savedMessages = messages?.toList()
    }

    /** The chat list items kept by [saveMessages] (null when none were kept). */
    fun pendingMessages(): List<chatmodel.ChatMessage>? = savedMessages

    /** [melraRaInfo] under the name the live menu reads it with. */
    fun getMelraRaDetail(): MelraRaDetailInfo? = melraRaInfo

    /** [profileInfo] under the name the live menu reads it with. */
    fun getPartyProfile(): PartyProfileInfo? = profileInfo

    /** Whether the room chat gets a spacer row after the notice (dispatch2.DispatchTask2 kind 4); nothing in the tree says when, so none. */
    fun needsSpacer(): Boolean = false

    /** Sets [followRoomStatus] (1 = the viewer follows the room), as the party header does after a follow toggle. */
    fun setFollowStatus(status: Int) {
        followRoomStatus = status
    }

    /** Stores the room's mic seats (the RTC presenters hand over the mic state's read-only list). */
    @JvmName("replaceMicList")
    fun setMicList(list: List<LiveMicUserInfo>?) {
        // Copies the list into a new mutable list, so later edits to the caller's list don't reach
        // micList and the reverse. The JvmName keeps this function from clashing on the JVM with
        // the micList property's generated setter, which erases to the same signature; Java
        // callers see it as replaceMicList.
        micList = list?.toMutableList()
    }

    /** [findMicUserInfo] over a read-only mic list (the party presenter passes the mic state's). */
    fun findMicUser(uid: String?, list: List<LiveMicUserInfo>?): LiveMicUserInfo? =
        findMicUserInfo(uid, list?.toMutableList())

    val isRoomType1: Boolean
        get() {
            return 1 == roomType
        }

    // False when switchConfig is null or partOpen isn't true. Also false whenever AppUtils reports
    // the current user as an interviewee, whatever the config says.
    val switchConfigEnabled: Boolean
        get() {
            return switchConfig?.partOpen == true && !AppUtils.isCurrentUserInterviewee()
        }

    // An exact, case-sensitive match on currentRole; null or any other role gives false. roleText
    // uses the same test.
    val isManager: Boolean
        get() {
            return "manager" == currentRole
        }

    // Goes through liveModelType, so any liveModel code other than PK_LIVE's type reads as not PK.
    val isPkLive: Boolean
        get() {
            return LiveMode.PK_LIVE == liveModelType
        }

    val isRoomType2: Boolean
        get() {
            return 2 == roomType
        }

    val isShowMicList: Boolean
        get() {
            return 1 == showMicList
        }

    val isRoomType0: Boolean
        get() {
            return 0 == roomType
        }

    // Needs both roomType 2 and a modeType equal to MODE_VIDEO's value; a video mode in any other
    // room type doesn't count.
    val isVideoModeRoom: Boolean
        get() {
            return isRoomType2 && modeType == RoomModeType.MODE_VIDEO.value
        }

    val isOwnerRoleOne: Boolean
        get() {
            return 1 == ownerRole
        }

    // Returns the room's own deque, not a copy, so a caller that changes it changes the room's
    // history.
    fun getChatMsgHistory(): ArrayDeque<ChatMessage>? {
        return chatMsgHistory
    }

    // A null argument is ignored, so this can't clear the history. A non-null deque is kept by
    // reference and becomes the one addChatMessage appends to.
    fun setChatMsgHistory(arrayDeque: ArrayDeque<ChatMessage>?) {
        if (arrayDeque == null) {
            return
        }
        chatMsgHistory = arrayDeque
    }

    fun getPkAnchorAvatarUrl(): String? {
        val pkSessionInfo: PkSessionInfo? = pkInfo
        return pkSessionInfo?.pkTargetInfo?.anchorInfo?.avatarUrl
    }

    // Chooses between two decoded labels using the same manager test as isManager; every other
    // role, null included, gets the second label.
    val roleText: String
        get() {
            return if ("manager" == currentRole) StringDecoder.decode("aimnd") else StringDecoder.decode("auicndee")
        }

    val pkAnchorNickname: String?
        get() {
            return pkInfo?.pkTargetInfo?.anchorInfo?.nickname
        }

    fun resetNewGameUser() {
        isNewGameUser = false
    }

    // A null captureConf compares 1 with null and reads false; only authorizeStatus 1 enables
    // capture.
    val isCaptureEnabled: Boolean
        get() {
            return 1 == captureConf?.authorizeStatus
        }

    // Applies the room's message-level gate only when the anchor is a live-show anchor; with no
    // anchor, or any other kind of anchor, every level passes. The threshold is
    // switchConfig.roomMsgLevel, or 0 when there is no switchConfig. Example: with a live-show
    // anchor and roomMsgLevel 5, level 3 gives false and level 5 gives true; without a live-show
    // anchor both give true.
    fun isAllowedForLevel(level: Int): Boolean {
        var minLevel: Int
        val anchorInfo: AnchorInfo? = anchorInfo
        var allowed: Boolean = true
        // The double negation means that the anchor is present and its isLiveShowAnchor is true.
        if (!(anchorInfo == null || !anchorInfo.isLiveShowAnchor)) {
            val switchConfig: SwitchConfig? = switchConfig
            if (switchConfig != null) {
                minLevel = switchConfig.roomMsgLevel
            } else {
                minLevel = 0
            }
            allowed = level >= minLevel
        }
        return allowed
    }

    // Example: at 200 messages the oldest is polled first and then the new one is offered, so the
    // size stays at 200; below 200 the deque simply grows. Any exception goes to CameraErrorLogger
    // and the message is lost.
    fun addChatMessage(chatMessage: ChatMessage) {
        // Returns without recording anything while no history has been set up.
        val arrayDeque = chatMsgHistory ?: return
        try {
            if (arrayDeque.size >= maxChatMsgCount) {
                arrayDeque.pollFirst()
            }
            arrayDeque.offerLast(chatMessage)
        } catch (e: Exception) {
            CameraErrorLogger.logError("as gdrtCrodae hrM", StringBuilder(), e, Logger.errorLogger, StringDecoder.decode("xhs-log"))
        }
    }

    /** The call MiscDispatchRunnable's kind 4 last applied to this room; nothing in the tree reads it yet. */
    @JvmField
    var appliedCall: app.proto2.CallInfo? = null

    /** Keeps [call] as the room's applied call (MiscDispatchRunnable kind 4). */
    fun applyCall(call: app.proto2.CallInfo) {
        appliedCall = call
    }

    // Replaces any earlier history with a new deque built from ListJoiner.limit(maxChatMsgCount,
    // list). If that throws, the error is logged and the earlier history, or null, stays in place.
    fun initChatMsgHistory(list: MutableList<ChatMessage>?) {
        try {
            chatMsgHistory = ArrayDeque(ListJoiner.limit(maxChatMsgCount, list))
        } catch (e: Exception) {
            CameraErrorLogger.logError("as gdrtCrodae hrM", StringBuilder(), e, Logger.errorLogger, StringDecoder.decode("xhs-log"))
        }
    }

    // Maps the anchor's userStatus code: 1 is Online, 3 is Busy, 4 is Live and 5 is Party. A
    // missing anchor, a null status and every other code (for example 0, 2 or 6) give Offline.
    val anchorStatus: UserStatus2
        get() {
            val anchorInfo: AnchorInfo? = anchorInfo
            val status: Int? = anchorInfo?.userStatus
            if (status != null && status == 1) {
                return UserStatus2.Online
            }
            if (status != null && status == 3) {
                return UserStatus2.Busy
            }
            if (status != null && status == 4) {
                return UserStatus2.Live
            }
            // Reached only for codes other than 1, 3 and 4; only 5 gets past this check to Party.
            if (status == null || status != 5) {
                return UserStatus2.Offline
            }
            return UserStatus2.Party
        }

    /** True while the room's anchor is live (anchorStatus Live, status code 4). */
    fun isLiveStreaming(): Boolean = anchorStatus == UserStatus2.Live

    // Only a liveModel equal to PK_LIVE's type yields PK_LIVE; SOLO_LIVE's type and every unknown
    // code give SOLO_LIVE.
    val liveModelType: LiveMode
        get() {
            if (liveModel == LiveMode.SOLO_LIVE.type) {
                return LiveMode.SOLO_LIVE
            }
            return if (liveModel == LiveMode.PK_LIVE.type) {
                LiveMode.PK_LIVE
            } else {
                LiveMode.SOLO_LIVE
            }
        }

    // anchorUid is 0 when there is no PK target uid or it is empty, as in pkAnchorId. Any other
    // uid string goes through toInt, which throws NumberFormatException unless it is a decimal Int.
    fun toChannelInfo(): LiveChannelInfo {
        // The channel takes liveId, roomId, token and roomType as they are at this moment;
        // anchorUid is set after construction.
        val channelInfo = LiveChannelInfo(liveId, roomId, token, roomType)
        val anchorUid: String? = pkAnchorUid
        val i = if (!anchorUid.isNullOrEmpty()) anchorUid.toInt() else 0
        channelInfo.anchorUid = i
        return channelInfo
    }

    // Appends each primary-constructor field in declaration order with its label, using a helper
    // appender per field type and plain append for nested objects. The final micPairRelationList
    // append also closes the text with ')'. Body fields such as title or musicData never appear.
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("LIeoiRvm=(nevoodIfil"))
        FieldAppender.appendField(sb, liveId, ",= oImrdo")
        FieldAppender.appendField(sb, roomId, ", onet=k")
        FieldAppender.appendField(sb, token, ",oa dI=hoRcmt")
        FieldAppender.appendField(sb, chatRoomId, ",aconnimceA nniflu=tofe")
        FieldAppender.appendField(sb, officialAnnouncement, ",deilvo=lM e")
        BuilderAppender.appendInt(sb, liveModel, ",pTmy=oreo ")
        BuilderAppender.appendInt(sb, roomType, ",fIen=agom ")
        sb.append(gameInfo)
        sb.append(StringDecoder.decode(",= kfnpoI"))
        sb.append(pkInfo)
        sb.append(StringDecoder.decode(",ts=mLc ii"))
        Clock.appendList(sb, micList, ",chtLMwiss io=")
        BuilderAppender.appendInt(sb, showMicList, ",aittpUdAm ec=")
        AppBootstrap.appendLong(sb, micUpdateAt, ",Ic of=nroanh")
        sb.append(anchorInfo)
        sb.append(StringDecoder.decode(",ailyPelrl Uv="))
        sb.append(livePlayUrl)
        sb.append(StringDecoder.decode(",iloflw=go n"))
        BuilderAppender.appendInt(sb, following, ",Csfcw=g tnoiih")
        sb.append(switchConfig)
        sb.append(StringDecoder.decode(",eafCutrnc op="))
        sb.append(captureConf)
        sb.append(StringDecoder.decode(",iaylAlbtc il="))
        BuilderAppender.appendInt(sb, callAbility, ",eroIiflfp no=")
        sb.append(profileInfo)
        sb.append(StringDecoder.decode(",oewonR=er l"))
        BuilderAppender.appendInt(sb, ownerRole, ",Ruotw=ml atsooofSl")
        BuilderAppender.appendInt(sb, followRoomStatus, ",fIsn=afon ")
        sb.append(fansInfo)
        sb.append(StringDecoder.decode(",tueRernlc or="))
        FieldAppender.appendField(sb, currentRole, ",kpiao=e TuGpds")
        androidx.compose.runtime.fI.appendFlagAndLabel(sb, popTaskGuide, ",ieuP=avcg ")
        FieldAppender.appendField(sb, vaguePic, ",luACcop=niimpatnc t")
        BuilderAppender.appendInt(sb, micApplicantCount, ",c=kroBodn mrgoua")
        FieldAppender.appendField(sb, roomBackground, ",cAourooda=nrgnmBmik ")
        FieldAppender.appendField(sb, roomBackgroundAnim, ",eruem=nn sUsoaRcks")
        Clock.appendList(sb, consumeRankUsers, ",coiefaImnR ilityt=oann")
        sb.append(intimacyRelationInfo)
        sb.append(StringDecoder.decode(",a eNrUGwmesise="))
        androidx.compose.runtime.fI.appendFlagAndLabel(sb, isNewGameUser, ",pTey=omed ")
        BuilderAppender.appendInt(sb, modeType, ",a=lvroiec ePldiC")
        BuilderAppender.appendInt(sb, videoCallPrice, ",Ic of=itetnk")
        sb.append(ticketInfo)
        sb.append(StringDecoder.decode(",tltafbc=EiigAndeo n"))
        androidx.compose.runtime.fI.appendFlagAndLabel(sb, zentaRiaEnabled, ",Ic of=ieMpnk")
        sb.append(melraRaInfo)
        sb.append(StringDecoder.decode(",ieG=txcSarfee pti"))
        sb.append(extraGiftSpecie)
        sb.append(StringDecoder.decode(",uraHo=k mRrono"))
        sb.append(roomHourRank)
        sb.append(StringDecoder.decode(",napkReaog Tm="))
        androidx.compose.runtime.fI.appendFlagAndLabel(sb, gameRankTop, ",rnia=etlmoicsi aitPLR")
        return IntFieldAppender.appendList(sb, micPairRelationList, ')')
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Compares every primary-constructor field in declaration order with == and returns false at
    // the first difference. Lists compare by content through their own equals. Body fields (title,
    // musicData, the chat history, savedMessages, appliedCall and the rest) are ignored, so two
    // rooms that differ only there are equal.
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is LiveRoomInfo) {
            return false
        }
        if (liveId != obj.liveId) {
            return false
        }
        if (roomId != obj.roomId) {
            return false
        }
        if (token != obj.token) {
            return false
        }
        if (chatRoomId != obj.chatRoomId) {
            return false
        }
        if (officialAnnouncement != obj.officialAnnouncement) {
            return false
        }
        if (liveModel != obj.liveModel) {
            return false
        }
        if (roomType != obj.roomType) {
            return false
        }
        if (gameInfo != obj.gameInfo) {
            return false
        }
        if (pkInfo != obj.pkInfo) {
            return false
        }
        if (micList != obj.micList) {
            return false
        }
        if (showMicList != obj.showMicList) {
            return false
        }
        if (micUpdateAt != obj.micUpdateAt) {
            return false
        }
        if (anchorInfo != obj.anchorInfo) {
            return false
        }
        if (livePlayUrl != obj.livePlayUrl) {
            return false
        }
        if (following != obj.following) {
            return false
        }
        if (switchConfig != obj.switchConfig) {
            return false
        }
        if (captureConf != obj.captureConf) {
            return false
        }
        if (callAbility != obj.callAbility) {
            return false
        }
        if (profileInfo != obj.profileInfo) {
            return false
        }
        if (ownerRole != obj.ownerRole) {
            return false
        }
        if (followRoomStatus != obj.followRoomStatus) {
            return false
        }
        if (fansInfo != obj.fansInfo) {
            return false
        }
        if (currentRole != obj.currentRole) {
            return false
        }
        if (popTaskGuide != obj.popTaskGuide) {
            return false
        }
        if (vaguePic != obj.vaguePic) {
            return false
        }
        if (micApplicantCount != obj.micApplicantCount) {
            return false
        }
        if (roomBackground != obj.roomBackground) {
            return false
        }
        if (roomBackgroundAnim != obj.roomBackgroundAnim) {
            return false
        }
        if (consumeRankUsers != obj.consumeRankUsers) {
            return false
        }
        if (intimacyRelationInfo != obj.intimacyRelationInfo) {
            return false
        }
        if (isNewGameUser != obj.isNewGameUser) {
            return false
        }
        if (modeType != obj.modeType) {
            return false
        }
        if (videoCallPrice != obj.videoCallPrice) {
            return false
        }
        if (ticketInfo != obj.ticketInfo) {
            return false
        }
        if (zentaRiaEnabled != obj.zentaRiaEnabled) {
            return false
        }
        if (melraRaInfo != obj.melraRaInfo) {
            return false
        }
        if (extraGiftSpecie != obj.extraGiftSpecie) {
            return false
        }
        if (roomHourRank != obj.roomHourRank) {
            return false
        }
        if (gameRankTop != obj.gameRankTop) {
            return false
        }
        if (micPairRelationList != obj.micPairRelationList) {
            return false
        }
        return true
    }

    // Covers the same fields as equals, in the same order, with the usual multiplier of 31; Int
    // arithmetic wraps on overflow without error. Booleans add 1231 or 1237, and micUpdateAt folds
    // its high and low 32 bits together, matching Boolean and Long hash values. Because the
    // mutable lists feed into the hash, editing them changes the hash of a room already held in a
    // hash-based set or map.
    override fun hashCode(): Int {
        var result = liveId?.hashCode() ?: 0
        result = result * 31 + (roomId?.hashCode() ?: 0)
        result = result * 31 + (token?.hashCode() ?: 0)
        result = result * 31 + (chatRoomId?.hashCode() ?: 0)
        result = result * 31 + (officialAnnouncement?.hashCode() ?: 0)
        result = result * 31 + liveModel
        result = result * 31 + roomType
        result = result * 31 + (gameInfo?.hashCode() ?: 0)
        result = result * 31 + (pkInfo?.hashCode() ?: 0)
        result = result * 31 + (micList?.hashCode() ?: 0)
        result = result * 31 + showMicList
        result = result * 31 + (micUpdateAt xor (micUpdateAt ushr 32)).toInt()
        result = result * 31 + (anchorInfo?.hashCode() ?: 0)
        result = result * 31 + (livePlayUrl?.hashCode() ?: 0)
        result = result * 31 + following
        result = result * 31 + (switchConfig?.hashCode() ?: 0)
        result = result * 31 + (captureConf?.hashCode() ?: 0)
        result = result * 31 + callAbility
        result = result * 31 + (profileInfo?.hashCode() ?: 0)
        result = result * 31 + ownerRole
        result = result * 31 + followRoomStatus
        result = result * 31 + (fansInfo?.hashCode() ?: 0)
        result = result * 31 + (currentRole?.hashCode() ?: 0)
        result = result * 31 + (if (popTaskGuide) 1231 else 1237)
        // Folds vaguePic into the running hash and multiplies by 31 again.
        result = HashCombiner.combine(vaguePic, result * 31, 31) + micApplicantCount
        result = result * 31 + (roomBackground?.hashCode() ?: 0)
        result = result * 31 + (roomBackgroundAnim?.hashCode() ?: 0)
        result = result * 31 + (consumeRankUsers?.hashCode() ?: 0)
        result = result * 31 + (intimacyRelationInfo?.hashCode() ?: 0)
        result = result * 31 + (if (isNewGameUser) 1231 else 1237)
        result = result * 31 + modeType
        result = result * 31 + videoCallPrice
        result = result * 31 + (ticketInfo?.hashCode() ?: 0)
        result = result * 31 + (if (zentaRiaEnabled) 1231 else 1237)
        result = result * 31 + (melraRaInfo?.hashCode() ?: 0)
        result = result * 31 + (extraGiftSpecie?.hashCode() ?: 0)
        result = result * 31 + (roomHourRank?.hashCode() ?: 0)
        result = result * 31 + (if (gameRankTop) 1231 else 1237)
        result = result * 31 + (micPairRelationList?.hashCode() ?: 0)
        return result
    }

    // Reads the fields back in exactly writeToParcel's order. The 0/1 flag before each optional
    // nested object or list decides whether its payload follows, and each list is rebuilt from its
    // written size. Body fields are not in the parcel, so a rebuilt room has their defaults.
    class ParcelCreator : Parcelable.Creator<LiveRoomInfo> {
        override fun createFromParcel(parcel: Parcel): LiveRoomInfo {
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            val readString3 = parcel.readString()
            val readString4 = parcel.readString()
            val readString5 = parcel.readString()
            val readInt = parcel.readInt()
            val readInt2 = parcel.readInt()
            val parcelable = parcel.readParcelable<GameInfo>(LiveRoomInfo::class.java.classLoader)
            val serializable = parcel.readSerializable() as PkSessionInfo?
            val arrayList = if (parcel.readInt() == 0) null else {
                val readInt3 = parcel.readInt()
                val arrayList = ArrayList<LiveMicUserInfo>(readInt3)
                var i = 0
                while (i != readInt3) {
                    i = Helpers.readInto(LiveMicUserInfo.CREATOR, parcel, arrayList, i, 1)
                }
                arrayList
            }
            val readInt4 = parcel.readInt()
            val readLong = parcel.readLong()
            val serializable2 = parcel.readSerializable() as AnchorInfo?
            val parcelable2 = parcel.readSerializable() as LivePlayUrlEntity?
            val readInt5 = parcel.readInt()
            val createFromParcel = if (parcel.readInt() == 0) null else SwitchConfig.CREATOR.createFromParcel(parcel)
            val createFromParcel2 = if (parcel.readInt() == 0) null else CaptureConf.CREATOR.createFromParcel(parcel)
            val readInt6 = parcel.readInt()
            val createFromParcel3 = if (parcel.readInt() == 0) null else PartyProfileInfo.CREATOR.createFromParcel(parcel)
            val readInt7 = parcel.readInt()
            val readInt8 = parcel.readInt()
            val parcelable3 = parcel.readParcelable<FansInfo>(LiveRoomInfo::class.java.classLoader)
            val readString6 = parcel.readString()
            val z = parcel.readInt() != 0
            val readString7 = parcel.readString()
            val readInt9 = parcel.readInt()
            val readString8 = parcel.readString()
            val readString9 = parcel.readString()
            val arrayList2 = if (parcel.readInt() == 0) null else {
                val readInt10 = parcel.readInt()
                val arrayList2 = ArrayList<LiveConsumeCoinsRankUserInfo>(readInt10)
                var i2 = 0
                while (i2 != readInt10) {
                    i2 = Helpers.readInto(LiveConsumeCoinsRankUserInfo.CREATOR, parcel, arrayList2, i2, 1)
                }
                arrayList2
            }
            // Arguments are positional, so they must follow the primary constructor's parameter
            // order. The parcel reads written inline below run in argument order, left to right,
            // which keeps them in step with writeToParcel.
            return LiveRoomInfo(
                readString,
                readString2,
                readString3,
                readString4,
                readString5,
                readInt,
                readInt2,
                parcelable,
                serializable,
                arrayList,
                readInt4,
                readLong,
                serializable2,
                parcelable2,
                readInt5,
                createFromParcel,
                createFromParcel2,
                readInt6,
                createFromParcel3,
                readInt7,
                readInt8,
                parcelable3,
                readString6,
                z,
                readString7,
                readInt9,
                readString8,
                readString9,
                arrayList2,
                parcel.readParcelable<IntimacyRelationInfo>(LiveRoomInfo::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<TicketInfo>(LiveRoomInfo::class.java.classLoader),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MelraRaDetailInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ExtraGiftSpecieInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RoomHourRankInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val readInt11 = parcel.readInt()
                    val arrayList3 = ArrayList<MicPairRelation>(readInt11)
                    var i3 = 0
                    while (i3 != readInt11) {
                        i3 = Helpers.readInto(MicPairRelation.CREATOR, parcel, arrayList3, i3, 1)
                    }
                    arrayList3
                }
            )
        }

        /**
         * Lets Parcel build typed arrays; every slot starts as null.
         */
        override fun newArray(i: Int): Array<LiveRoomInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveRoomInfo> = ParcelCreator()
    }

    // Each optional nested object and each list gets a presence flag (0 for null, 1 for present)
    // before its payload, and each list then writes its size followed by each element. gameInfo,
    // fansInfo, intimacyRelationInfo and ticketInfo go through writeParcelable instead, and
    // pkInfo, anchorInfo and livePlayUrl go through writeSerializable. Any field added, removed or
    // moved here must change at the same place in ParcelCreator.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(liveId)
        parcel.writeString(roomId)
        parcel.writeString(token)
        parcel.writeString(chatRoomId)
        parcel.writeString(officialAnnouncement)
        parcel.writeInt(liveModel)
        parcel.writeInt(roomType)
        parcel.writeParcelable(gameInfo, i)
        parcel.writeSerializable(pkInfo)
        // The local copy lets the null check and the loop see the same list, since micList is a
        // var and can't be smart-cast.
        val list = micList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (t in list) {
                t.writeToParcel(parcel, i)
            }
        }
        parcel.writeInt(showMicList)
        parcel.writeLong(micUpdateAt)
        parcel.writeSerializable(anchorInfo)
        parcel.writeSerializable(livePlayUrl)
        parcel.writeInt(following)
        val switchConfig = switchConfig
        if (switchConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            switchConfig.writeToParcel(parcel, i)
        }
        val captureConf = captureConf
        if (captureConf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            captureConf.writeToParcel(parcel, i)
        }
        parcel.writeInt(callAbility)
        val partyProfileInfo = profileInfo
        if (partyProfileInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partyProfileInfo.writeToParcel(parcel, i)
        }
        parcel.writeInt(ownerRole)
        parcel.writeInt(followRoomStatus)
        parcel.writeParcelable(fansInfo, i)
        parcel.writeString(currentRole)
        // Written as 1 or 0; the reader treats any non-zero int as true.
        if (popTaskGuide) {
            parcel.writeInt(1)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(vaguePic)
        parcel.writeInt(micApplicantCount)
        parcel.writeString(roomBackground)
        parcel.writeString(roomBackgroundAnim)
        val list2 = consumeRankUsers
        if (list2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list2.size)
            for (t2 in list2) {
                t2.writeToParcel(parcel, i)
            }
        }
        parcel.writeParcelable(intimacyRelationInfo, i)
        if (isNewGameUser) {
            parcel.writeInt(1)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(modeType)
        parcel.writeInt(videoCallPrice)
        parcel.writeParcelable(ticketInfo, i)
        if (zentaRiaEnabled) {
            parcel.writeInt(1)
        } else {
            parcel.writeInt(0)
        }
        val melraRaDetailInfo = melraRaInfo
        if (melraRaDetailInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            melraRaDetailInfo.writeToParcel(parcel, i)
        }
        val extraGiftSpecieInfo = extraGiftSpecie
        if (extraGiftSpecieInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraGiftSpecieInfo.writeToParcel(parcel, i)
        }
        val roomHourRankInfo = roomHourRank
        if (roomHourRankInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomHourRankInfo.writeToParcel(parcel, i)
        }
        if (gameRankTop) {
            parcel.writeInt(1)
        } else {
            parcel.writeInt(0)
        }
        val list3 = micPairRelationList
        if (list3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list3.size)
            for (t3 in list3) {
                t3.writeToParcel(parcel, i)
            }
        }
    }
}

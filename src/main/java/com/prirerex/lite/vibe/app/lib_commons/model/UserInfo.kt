package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder
import app.settings4.UserStatus2
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo
import com.google.gson.annotations.SerializedName
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserGiftItem
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserRankItem
import java.io.Serializable

/**
 * A user as the server sends it and as the user table keeps it (app.dao.UserInfoDao binds the
 * stored fields by their getters). Online, busy and vip flags arrive as strings, as in
 * [UserStatus]. Fields the server may leave out keep the defaults below.
 */
open class UserInfo : UserProperties, Serializable {
    @SerializedName("uid")
    override var uid: String = StringDecoder.decode("")

    @SerializedName("nickname")
    override var nickName: String? = null

    @SerializedName("avatar_url")
    override var avatarUrl: String? = null

    @SerializedName("avatar_big_url")
    override var avatarBigUrl: String? = null

    @SerializedName("avatar_url_low")
    var avatarUrlLow: String? = null

    @SerializedName("avatar_source")
    var avatarSource: Int = 0

    @SerializedName("avatar_audit_status")
    var avatarAuditStatus: String? = null

    @SerializedName("avatar_audit_url")
    var avatarAuditUrl: String? = null

    /**
     * The avatar's click rate and rank that the avatar profile screen shows a hint for and reports.
     * No response in the tree names their keys, so Gson reads them under these names.
     */
    var avatarClickRate: Float = 0f
    var avatarClickRank: Int = 0

    @SerializedName("gender")
    override var gender: String? = null

    @SerializedName("birthday")
    var birthday: Long = 0

    @SerializedName("age")
    override var age: Int = 0

    @SerializedName("country")
    var country: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("country_icon")
    var countryIcon: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("address_new")
    override var addressNew: String = StringDecoder.decode("")

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("education")
    var education: String? = null

    @SerializedName("profession")
    var profession: String? = null

    @SerializedName("interests")
    var interests: String? = null

    @SerializedName("interest_tags")
    var interestTags: List<String>? = null

    @SerializedName("intro")
    var intro: String? = null

    @SerializedName("intro_video")
    var introVideo: String? = null

    @SerializedName("voice_intro")
    var voiceIntro: String? = null

    @SerializedName("video_intro")
    var videoIntro: String? = null

    @SerializedName("purpose")
    var purpose: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("sys_language")
    var sysLanguage: String? = null

    @SerializedName("msg_group")
    var msgGroup: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("gmail")
    var gmail: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("yx_token")
    var yXToken: String? = null

    /** [yXToken] under the name the account code (UserManager.fetchUser) reads and sets. */
    var yxToken: String?
        get() = yXToken
        set(value) {
            yXToken = value
        }

    @SerializedName("mid")
    var mid: String? = null

    @SerializedName("ctime")
    var ctime: Double? = null

    @SerializedName("utype")
    override var utype: String? = null

    @SerializedName("user_type")
    var userType: Int = 0

    @SerializedName("role")
    var role: String? = null

    @SerializedName("stat_user_role")
    var statUserRole: String? = null

    @SerializedName("anchor_type")
    var anchorType: String? = null

    @SerializedName("anchor_role")
    var anchorRole: String? = null

    @SerializedName("identity_type")
    var identityType: String? = null

    @SerializedName("union_type")
    var unionType: String? = null

    @SerializedName("is_admin")
    var admin: Boolean = false

    @SerializedName("is_live_show_anchor")
    var liveShowAnchor: Boolean = false

    @SerializedName("is_leader")
    var isLeader: Boolean = false

    @SerializedName("status")
    var status: String? = null

    @SerializedName("user_status")
    var userStatus: Int = 0

    @SerializedName("is_online")
    @set:JvmName("setIsOnline")
    var isOnline: String? = null

    @SerializedName("is_busy")
    @set:JvmName("setIsBusy")
    var isBusy: String? = null

    @SerializedName("is_vip")
    @set:JvmName("setIsVip")
    var isVip: String? = null

    @SerializedName("vip_id")
    var vipId: String? = null

    @SerializedName("vip_level")
    var vipLevel: String? = null

    /** When the VIP membership ends; the pay result screens store the VIP order's expiry here (key as VipOrderResultData's). */
    @SerializedName("vip_expire")
    var vipExpire: String? = null

    @SerializedName("has_monthly_card")
    var hasMonthlyCard: String? = null

    @SerializedName("follow_status")
    var followStatus: String? = null

    @SerializedName("spec_follow_status")
    var specFollowStatus: String? = null

    /** How many users this user follows; UserManager hands it to its listeners after a load. */
    @SerializedName("following")
    var following: Int = 0

    /** How many users follow this user. */
    @SerializedName("follower")
    var follower: Int = 0

    @SerializedName("greeting_status")
    var greetingStatus: Int = -1

    @SerializedName("has_greeted")
    var hasGreeted: Int? = null

    @SerializedName("has_relation")
    var hasRelation: Int = 0

    @SerializedName("intimacy")
    var intimacy: Int = 0

    @SerializedName("intimacy_relation_info")
    var intimacyRelationInfo: IntimacyRelationInfo? = null

    @SerializedName("named_status")
    var namedStatus: Int = 0

    @SerializedName("is_real")
    var isReal: Boolean = false

    @SerializedName("in_real")
    var inReal: Boolean = false

    @SerializedName("safe_level")
    var safeLevel: Int = 0

    @SerializedName("is_trader")
    var isTrader: Boolean = false

    @SerializedName("style_protrude")
    var highWorth: Boolean = false

    @SerializedName("user_business")
    var userBusiness: String? = null

    @SerializedName("rate")
    var rate: String? = null

    @SerializedName("valid_rate")
    var validRate: Int = 0

    @SerializedName("exotic_minute")
    var exoticMinute: Int = 0

    @SerializedName("is_exotic_anchor")
    var isExoticAnchor: Boolean = false

    @SerializedName("audio_call_price")
    var audioCallPrice: String? = null

    @SerializedName("video_call_price")
    var videoCallPrice: String? = null

    @SerializedName("origin_video_call_price")
    var originVideoCallPrice: String? = null

    @SerializedName("display_video_call_price")
    var displayVideoCallPrice: String? = null

    @SerializedName("display_free_call_card_price")
    var displayFreeCallCardPrice: String? = null

    @SerializedName("free_call_card_num")
    var freeCallCardNum: Int = 0

    @SerializedName("free_im_times")
    var freeImTimes: Int = 0

    @SerializedName("can_free_chat")
    var canFreeChat: Boolean? = null

    @SerializedName("can_experience_call")
    override var canExperienceCall: Boolean = false

    @SerializedName("call_rebate_minute")
    var callRebateMinute: Int = 0

    @SerializedName("show_free_card_tag")
    var showFreeCardTag: Boolean? = null

    @SerializedName("income_level")
    var incomeLevel: String? = null

    @SerializedName("cash_level")
    override var cashLevel: String? = null

    @SerializedName("specie_level")
    override var specieLevel: String? = null

    @SerializedName("level_v2")
    override var levelV2: Int = 0

    @SerializedName("live_level")
    var liveLevel: Int = 0

    @SerializedName("display_level_icon")
    var displayLevelIcon: String? = null

    @SerializedName("coins")
    var coins: Int = 0

    @SerializedName("display_coins")
    var displayCoins: Int = 0

    @SerializedName("beans")
    var beans: String? = null

    @SerializedName("silver_beans")
    var silverBeans: Long = 0

    @SerializedName("cash")
    var cash: String? = null

    @SerializedName("total_specie")
    var totalSpecie: Int = 0

    @SerializedName("today_specie")
    var todaySpecie: String? = null

    @SerializedName("display_specie")
    var displaySpecie: String? = null

    @SerializedName("user_cost_coins")
    var userCostCoins: String? = null

    @SerializedName("withdraw_limit")
    var withdrawLimit: String? = null

    @SerializedName("is_repurchase")
    var isRepurchase: Boolean = false

    @SerializedName("is_never_purchase")
    var isNeverPurchase: Boolean = false

    @SerializedName("run_out_once")
    var runOutOnce: String? = null

    @SerializedName("is_info_complete")
    var isInfoComplete: Int = 0

    @SerializedName("is_full_info")
    var isFullInfo: Boolean = false

    @SerializedName("is_base_info_finish")
    var isBaseInfoFinish: Boolean = false

    @SerializedName("is_interviewee")
    override var isInterviewee: Boolean = false

    @SerializedName("is_pay_phone_check_complete")
    var isPayPhoneCheckComplete: Boolean = false

    @SerializedName("is_send_welcome")
    var isSendWelcome: Boolean = false

    @SerializedName("is_ban")
    var isBan: Boolean = false

    @SerializedName("is_blocked")
    var isBlocked: Boolean = false

    @SerializedName("is_robot_user")
    override var isRobotUser: Boolean = false

    @SerializedName("is_campaign_user")
    override var isCampaignUser: Boolean = false

    @SerializedName("is_interactive_user")
    override var isInteractiveUser: Boolean = false

    @SerializedName("is_game_user")
    override var isGameUser: Boolean = false

    @SerializedName("is_anonymous_anchor")
    var isAnonymousAnchor: Boolean = false

    @SerializedName("is_party_anchor")
    override var isPartyAnchor: Boolean = false

    @SerializedName("is_party_status")
    var isPartyStatus: Boolean = false

    @SerializedName("is_living_status")
    var isLivingStatus: Boolean = false

    @SerializedName("anchor_star_cert_url")
    var anchorStarCertUrl: String? = null

    @SerializedName("call_avatar")
    var callAvatar: String? = null

    @SerializedName("selno_rel_pic_url")
    var selnoRelPicUrl: String? = null

    @SerializedName("live_id")
    var liveId: String? = null

    @SerializedName("room_type")
    var roomType: Int? = null

    @SerializedName("live_play_url")
    var livePlayUrl: LivePlayUrlEntity? = null

    @SerializedName("live_channel_info")
    var liveChannelInfo: LiveChannelInfo? = null

    @SerializedName("live_game_info")
    var liveGameInfo: LiveGameInfo? = null

    @SerializedName("live_stat_param")
    var liveStatParamModel: LiveStatParamModel? = null

    @SerializedName("operation_tag")
    var operationTag: OperationTag? = null

    /** A party room host's room profile (its cover and title), as the party wall lists it. */
    @SerializedName("profile")
    var profileInfo: PartyProfileInfo? = null

    @SerializedName("theme_info")
    var themeInfo: ThemeInfo? = null

    /** The room's mode (RoomModeType values). */
    @SerializedName("room_mode_type")
    var roomModeType: Int? = null

    @SerializedName("reco_cover")
    var recoCover: RecoCover? = null

    @SerializedName("member_info")
    var memberInfo: FansInfo? = null

    @SerializedName("package_item")
    var personalDecorations: PersonalDecorationsData? = null

    @SerializedName("avatar_frame_list")
    var avatarFrameList: List<BagPropertyItem>? = null

    @SerializedName("entry_car_list")
    var entryCarList: List<BagPropertyItem>? = null

    @SerializedName("user_rank_info")
    var userRankInfo: UserRankItem? = null

    @SerializedName("gift_gallery")
    var prinoLia: List<UserGiftItem>? = null

    /** The request that listed this user; set by the list loaders, not sent by the server. */
    @Transient
    var reqId: Long = 0

    /** Whether the live wall shows this user's room locked (a tap opens payment). Nothing in the tree sets it, so it stays off. */
    var unwatchable: Boolean = false

    /** Width the list cell measured for this user's tag; kept for the next bind. */
    @Transient
    var tagWidth: Int = 0

    /** The status of the last failed entry into this user's room on the live wall; 0 while none failed. */
    @Transient
    var liveApiState: Int? = 0

    /**
     * Whether this account signed in as a guest (the settings screen offers it the gmail bind row).
     * The user data the tree reads carries no login type and nothing sets it, so false.
     */
    @Transient
    var isGuestLogin: Boolean = false

    val uidString: String
        get() = uid

    /** [uid] as a number (the RTC engine's user id); 0 when it is not one. */
    val uidInt: Int
        get() = uid.toIntOrNull() ?: 0

    /** The official account uses a fixed uid, as in UserBasicInfo. */
    override val isOfficialUser: Boolean
        get() = "99999999" == uid

    /** Same type test as UserBasicInfo.isAnchor. */
    override val isAnchor: Boolean
        get() = utype?.contains(StringDecoder.decode("t_noharc")) == true
                || utype?.contains(StringDecoder.decode("c_noharc")) == true
                || utype?.contains(StringDecoder.decode("l_noharc")) == true

    /** Same type test as UserBasicInfo.isUser. */
    override val isUser: Boolean
        get() = utype?.contains(StringDecoder.decode("usre")) == true
                || utype?.contains(StringDecoder.decode("uobter_sor")) == true

    /** Only these two status values count as deleted, as in UserBasicInfo. */
    override val isDeleted: Boolean
        get() = status == "deleted" || status == "temp_delete"

    val isMale: Boolean
        get() = gender == StringDecoder.decode("M")

    val isFemale: Boolean
        get() = gender == StringDecoder.decode("F")

    /** Users show their cash level, everyone else the specie level; -1 when it is not a number. */
    override val level: Int
        get() = if (isUser) cashLevel?.toIntOrNull() ?: -1 else specieLevel?.toIntOrNull() ?: -1

    override val userOnlineStatus: UserStatus2
        get() = UserProperties.getUserStatus(userStatus)

    /** The nickname, or the uid while the nickname is blank. */
    override val displayName: String
        get() = nickName?.takeUnless { it.isBlank() } ?: uid

    val nickNameForShow: String
        get() = displayName

    val avatarFrame: BagResItem?
        get() = personalDecorations?.getAvatarFrame()

    val chatFrame: BagResItem?
        get() = personalDecorations?.getChatFrame()

    override fun isAdmin(): Boolean = admin

    override fun isLiveShowAnchor(): Boolean = liveShowAnchor

    fun isNamed(): Boolean = namedStatus == 1

    fun hasRelation(): Boolean = hasRelation == 1

    fun neverPurchase(): Boolean = isNeverPurchase

    fun checkIsVip(): Boolean = isVip == StringDecoder.decode("1")

    fun setOnline(online: String?) {
        isOnline = online
    }

    /**
     * Takes over the basic info a partial user (one not [isFullInfo]) carries: the same fields
     * UserRepository.applyUserBasicInfo copies into a stored user. A missing message group keeps
     * the stored one.
     */
    fun mergeUserInfo(other: UserInfo) {
        uid = other.uid
        nickName = other.nickName
        avatarUrl = other.avatarUrl
        cashLevel = other.cashLevel
        utype = other.utype
        specFollowStatus = other.specFollowStatus
        isTrader = other.isTrader
        status = other.status
        msgGroup = other.msgGroup ?: msgGroup
        specieLevel = other.specieLevel
        greetingStatus = other.greetingStatus
        highWorth = other.highWorth
    }

    /** Takes over the uid of a follow-list entry and, when it carries one, its user's basic info. */
    fun mergeUserInfo(info: FollowInfo) {
        uid = info.uid
        info.userInfo?.let { mergeUserInfo(it) }
    }
}

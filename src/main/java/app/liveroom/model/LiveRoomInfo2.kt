package app.liveroom.model

import app.live.ctrl.PkSessionInfo
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo
import com.prirerex.lite.vibe.app.live.data.MelraRaDetailInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.CaptureConf
import com.prirerex.lite.vibe.app.live.liveroom.data.ExtraGiftSpecieInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.RoomHourRankInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.SwitchConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; Gson then keeps these
 * defaults for keys missing from the JSON. roomType -1 means no type was sent.
 */
data class LiveRoomInfo2(
    @SerializedName("live_id") var liveId: String? = "",
    @SerializedName("room_id") var roomId: String? = "",
    @SerializedName("token") var token: String? = "",
    @SerializedName("chat_room_id") var chatRoomId: String? = "",
    @SerializedName("can_pk") var canPK: Int = 0,          // 是否支持 PK
    @SerializedName("live_model") var liveModel: Int = 1,
    @SerializedName("c_info") var pkInfo: PkSessionInfo? = null,        // PK 场次信息
    @SerializedName("room_type") var roomType: Int = -1,   // 房间类型
    @SerializedName("game_info") var gameInfo: GameInfo? = null,        // 游戏信息
    @SerializedName("switch_conf") var switchConfig: SwitchConfig? = null, // 开关配置
    @SerializedName("capture_conf") var captureConf: CaptureConf? = null,   // 截屏配置
    @SerializedName("mic_list") var micList: List<LiveMicUserInfo>? = null,                       // 麦位列表
    @SerializedName("mic_update_at") var micUpdateAt: Long = 0L,                // 麦位最近一次变更的时间戳
    @SerializedName("show_mic_list") var showMicList: Int = 0,                   // 是否展示麦位列表
    @SerializedName("profile") var profileInfo: PartyProfileInfo? = null,                        // 直播间配置
    @SerializedName("mic_applicant_cnt") var micApplicantCount: Int = 0,        // 麦位申请人数
    @SerializedName("room_background") var roomBackground: String? = null,      // 房间背景
    @SerializedName("room_background_anim") var roomBackgroundAnim: String? = null, // 房间背景动画
    @SerializedName("live_owner_info") var liveOwnerInfo: AnchorInfo2? = null,             // 主播信息
    @SerializedName("consume_rank_users") val consumeRankUsers: List<LiveConsumeCoinsRankUserInfo>? = null, // 房间消费榜用户
    // 房间模式
    @SerializedName("mode_type") val modeType: Int = 0,
    // 直播门票信息
    @SerializedName("live_ticket") val ticketModel: TicketInfo? = null,
    // 礼物动作开关
    @SerializedName("gift_action_enabled") val zentaRiaEnabled: Boolean = false,
    // MelraRa 活动详情
    @SerializedName("melrara_info") val melraRaInfo: MelraRaDetailInfo? = null,
    // 额外礼物种类信息
    @SerializedName("extra_gift_specie") val extraGiftSpecie: ExtraGiftSpecieInfo? = null,
    // 房间小时榜信息
    @SerializedName("room_ranking") val roomHourRank: RoomHourRankInfo? = null,
    // The opened room's anchor, under the key LiveRoomInfo reads it by (its levels feed levelInfo()).
    @SerializedName("anchor_info") var anchorInfo: AnchorInfo? = null,
    // The opened room's stream address and extra data, as the room setup screen copies them.
    @SerializedName("stream_url") var streamUrl: String? = null,
    @SerializedName("extra") var extra: String? = null,
) : Serializable {
    // Only exactly 1 enables PK; the default 0 and any other value mean no PK.
    val isCanPk: Boolean get() = canPK == 1
    // With the default roomType of -1, this check and the two other roomType checks are all false.
    val isRoomTypeTwo: Boolean get() = roomType == 2
    // The roomType checks are exact matches, so at most one of them is true.
    val isRoomTypeOne: Boolean get() = roomType == 1
    // roomType 为 2 且房间模式为视频
    val isVideoRoom: Boolean
        get() = roomType == 2 && modeType == RoomModeType.MODE_VIDEO.value
    // Zero is a real room type, separate from the -1 default, so a missing roomType never counts
    // as type zero.
    val isRoomTypeZero: Boolean get() = roomType == 0

    // The opened room as the room setup screen reads it (room4's LiveRoomFragment, from the live
    // start response): the live type is the room type the start request sent.
    fun roomId(): String? = roomId
    fun liveType(): Int = roomType
    fun modeType(): Int = modeType
    fun ticket(): TicketInfo? = ticketModel
    fun switchConfig(): SwitchConfig? = switchConfig
    fun captureConf(): CaptureConf? = captureConf
    fun partyProfile(): PartyProfileInfo? = profileInfo
    fun rankUsers(): List<LiveConsumeCoinsRankUserInfo>? = consumeRankUsers
    fun melraRaDetail(): MelraRaDetailInfo? = melraRaInfo
    fun isMelraRaOn(): Boolean = melraRaInfo != null
    fun extraGiftSpecie(): ExtraGiftSpecieInfo? = extraGiftSpecie
    fun hourRank(): RoomHourRankInfo? = roomHourRank

    // The room's title, cover and notice are the party profile's; its seat mode is the profile's
    // mic-taking way, its theme the profile's theme id.
    fun title(): String? = profileInfo?.title
    fun cover(): String? = profileInfo?.cover
    fun notice(): String? = profileInfo?.notice
    fun streamUrl(): String? = streamUrl
    fun extra(): String? = extra
    fun seatMode(): Int = profileInfo?.takeMicWay ?: 0
    fun micSetting(): Int = showMicList
    fun theme(): String? = profileInfo?.themeId
    // The response carries one live state, live_model (-1 once closed, see isEnded()).
    fun status(): Int = liveModel
    fun liveState(): Int = liveModel
    fun isFinished(): Boolean = isEnded()
    fun isStopped(): Boolean = isEnded()

    /** The anchor's levels (recharge, paid gift, fans) from [anchorInfo]. */
    fun levelInfo(): Levels? = anchorInfo?.let { Levels(it) }

    class Levels(private val anchor: AnchorInfo) {
        fun rechargeLevel(): Int? = anchor.rechargeLevel
        fun payGiftLevel(): Int? = anchor.payGiftLevel
        fun fansLevel(): Int? = anchor.fansLevel
    }

    /**
     * The room kinds the pusher sets up by (as RoomPresenter reads them from the room's params):
     * room type 2 is the party room (audio only), room type 1 the audio (mic) room.
     */
    fun isAudioOnly(): Boolean = roomType == 2
    fun isMusicMode(): Boolean = roomType == 1

    /** The live has ended: live_model -1 (closed), as PkRoomState reads the same key. */
    fun isEnded(): Boolean = liveModel == -1
}

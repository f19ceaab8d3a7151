/*
 * Carries one room's settings read from JSON: game and theme lists, ways to take the mic, title,
 * cover, announcement, mode lists, ticket config, notice info and a cover-change flag.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.live.data.TakeMic
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps that default (status stays
 * 1, roomType 0); an explicit JSON null can still reach non-null fields such as rules.
 */
data class LiveRoomConfig(
    @SerializedName("game_list") val gameList: MutableList<GameInfo> = mutableListOf(),
    @SerializedName("room_type") val roomType: Int = 0,
    @SerializedName("rules") val rules: String = "",
    @SerializedName("status") val status: Int = 1,
    @SerializedName("theme_list") val themeList: MutableList<GameInfo> = mutableListOf(),
    @SerializedName("take_mic_way_list") val takeMicWayList: MutableList<TakeMic>? = null,
    @SerializedName("title") val title: String? = "",
    @SerializedName("cover") val cover: String? = "",
    @SerializedName("announcement") val announcement: String? = "",
    @SerializedName("mode_type_list") val modeTypeList: MutableList<ModeSelection>? = null,
    @SerializedName("ticket_config") val ticketConfig: FreeTicketInfo? = null,
    @SerializedName("live_mode_type_list") val liveModeTypeList: MutableList<GameMode> = mutableListOf(),
    @SerializedName("notice_info") val noticeInfo: NoticeInfo? = null,
    @SerializedName("is_need_change_cover") val isNeedChangeCover : Boolean = false,
)

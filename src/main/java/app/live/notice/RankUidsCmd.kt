/*
 * Gson-mapped notification command holding the rank and weekly user ids, each as a single string,
 * a message type code and optional daily coin counts.
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class RankUidsCmd(
    @SerializedName("rank_uids")
    val rankUids: String? = "",

    @SerializedName("weekly_uids")
    val weeklyUids: String? = "",

    @SerializedName("msg_type")
    val msgType: Int = 0,

    @SerializedName("display_daily_coins")
    val displayDailyCoins: UserAnchorCounts? = null
) : NotificationCmd()

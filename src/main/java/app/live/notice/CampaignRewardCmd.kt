/*
 * Gson-mapped notification of a campaign result for one user: their uid and rank, a pop id, an
 * optional list of CampaignReward entries and a link.
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CampaignReward
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class CampaignRewardCmd(
    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("pop_id")
    val popId: String? = null,

    @SerializedName("rewards")
    val rewards: List<CampaignReward>? = null,

    @SerializedName("link")
    val link: String? = null
) : NotificationCmd()

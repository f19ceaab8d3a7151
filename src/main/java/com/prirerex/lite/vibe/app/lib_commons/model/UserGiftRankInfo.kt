package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gift rankings, one block per ranking asked for. */
data class UserGiftRankInfo(
    @SerializedName("data_list")
    val dataList: List<RankDataInfo> = emptyList(),
) : Serializable {
    /** One ranking: its rows, the current user's own row when ranked, and extra JSON for the header. */
    data class RankDataInfo(
        @SerializedName("item_list")
        val itemList: List<RankItemInfo> = emptyList(),

        @SerializedName("me_info")
        val meInfo: RankItemInfo? = null,

        @SerializedName("extend_str")
        val extendStr: String? = null,
    ) : Serializable
}

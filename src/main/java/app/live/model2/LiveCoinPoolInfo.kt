package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * 金币池信息
 */
data class LiveCoinPoolInfo(
    @SerializedName("live_id")
    val liveId: String? = null,

    @SerializedName("coins_pool")
    val coinsPool: Int = 0,

    @SerializedName("coins_cost")
    val coinsCost: Int = 0,

    @SerializedName("coins_join")
    val coinsJoin: Int = 0,

    @SerializedName("join_user_list")
    val joinUserList: List<app.model5.Range2>? = ArrayList()
)

package com.prirerex.lib.game.model.status

/**
 * 船长状态
 */
data class PlayerCaptainStateModel(
    val curCaptainUID: String = "",  // 用户id
    val gameId: String = "",  // 游戏id
    val timestamp: Long = 0,
    var extData: MutableMap<*, *>? = null
)

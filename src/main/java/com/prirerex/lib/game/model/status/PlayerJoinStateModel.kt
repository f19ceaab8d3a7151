package com.prirerex.lib.game.model.status

/**
 * 玩家状态
 */
data class PlayerJoinStateModel(
    val uid: String = "",//目标用户id
    val gameId: String = "", // 游戏id
    val seatIndex: Int? = 0,// 麦位
    val teamId: Int? = 0,// 游戏内部对局方
    val timestamp: Long = 0,
    var extData: MutableMap<*, *>? = null
)

package com.prirerex.lib.game.model.status

/**
 * 发送游戏状态返回的信息
 */
data class GameStatusParams(
    val code: Int, // 回调code
    val msg: String,
    val gameId: String,// 游戏ID
    val timestamp: Long, // 时间戳
    val data: Map<String, Any>?//数据

)

/*
 * Holds one callback result: a status code, message, game ID, timestamp and optional data.
 */
package com.prirerex.lib.game.model.bridge

data class CallBackEntity(
    val code: Int, // 回调code，1成功
    val msg: String,
    val gameId: String,// 游戏ID
    val timestamp: Long, // 时间戳
    val data: Map<String, Any>? // 参数

) {

    /**
     * Only code 1 counts as success; every other value is a failure.
     */
    fun isSuccess() = code == 1

}

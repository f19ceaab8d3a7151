package com.prirerex.lib.game.model.status

/**
 * 声音状态
 * @param soundUrl 声音url
 * @param filePath 声音文件路径
 * @param times 循环次数
 * @param extData 扩展字段
 */
data class GameSoundModel(
    val soundUrl: String,
    val filePath: String?,
    val times: Int,
    var extData: MutableMap<*, *>? = null
)

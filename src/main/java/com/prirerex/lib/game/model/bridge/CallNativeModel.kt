package com.prirerex.lib.game.model.bridge

/**
 * 统一回调给JS的通知
 */
data class CallNativeModel(
    val gameId: String,
    val data: Map<String, Any>?,
    val timestamp: Long = System.currentTimeMillis()
)

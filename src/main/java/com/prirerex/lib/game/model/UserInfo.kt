package com.prirerex.lib.game.model

/**
 * 用户信息
 */
data class UserInfo (
    var uid: String = "",// 用户标识
    var token: String = "", // 用户 token
    var userName: String = "", // 用户昵称
    var avatarUrl: String = "", // 头像地址
    var extension: Map<String, Any> = emptyMap(), // 扩展信息
)

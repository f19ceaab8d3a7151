package com.prirerex.lite.vibe.app.lib_commons.model

import app.settings4.UserStatus2

/**
 * What screens read and change on any user, whoever loaded it. [UserInfo] is the one kind the
 * tree has; callers hold it as this type and cast back where they need the rest.
 */
interface UserProperties {
    var uid: String
    var nickName: String?
    var avatarUrl: String?
    var avatarBigUrl: String?
    var gender: String?
    var age: Int
    var addressNew: String
    var utype: String?
    var levelV2: Int
    var cashLevel: String?
    var specieLevel: String?
    var canExperienceCall: Boolean
    var isRobotUser: Boolean
    var isPartyAnchor: Boolean
    var isInterviewee: Boolean
    var isCampaignUser: Boolean
    var isInteractiveUser: Boolean
    var isGameUser: Boolean
    val isAnchor: Boolean
    val isUser: Boolean
    val isDeleted: Boolean
    val isOfficialUser: Boolean
    val displayName: String
    val level: Int
    val userOnlineStatus: UserStatus2

    fun isAdmin(): Boolean

    fun isLiveShowAnchor(): Boolean

    companion object {
        /** The server's user_status code: 1 online, 2 busy, 3 live, 4 in a party; anything else is offline. */
        @JvmStatic
        fun getUserStatus(status: Int): UserStatus2 = when (status) {
            1 -> UserStatus2.Online
            2 -> UserStatus2.Busy
            3 -> UserStatus2.Live
            4 -> UserStatus2.Party
            else -> UserStatus2.Offline
        }
    }
}

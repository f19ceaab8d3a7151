@file:JvmName("UserInfoKt")

package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.data.model.user.Country
import usermodel.Gender
import usermodel.UserStatus

/**
 * The signed-in user's record (this screen model) as the data model's user that the IM and room
 * code pass on. A uid that is not a number becomes 0; levels that are not numbers become 0. Users
 * carry their cash level as the wealth level, as the data model's getLevel reads it back.
 */
fun UserInfo.toPbModel(): com.prirerex.lite.vibe.app.data.model.user.UserInfo {
    val gender = when {
        isMale -> Gender.Male
        isFemale -> Gender.Female
        else -> Gender.None
    }
    // No country fields at all give a null country, as a profile without country info does.
    val country = if (country == null && countryCode == null && countryIcon == null) {
        null
    } else {
        Country(
            image = countryIcon ?: StringDecoder.decode(""),
            abbreviation = countryCode ?: StringDecoder.decode(""),
            name = country ?: StringDecoder.decode("")
        )
    }
    val status = when {
        status == "temp_delete" -> UserStatus.TEMP_DELETE
        status == "deleted" -> UserStatus.DELETE
        isBan || isBlocked -> UserStatus.BLOCK
        else -> UserStatus.NORMAL
    }
    return com.prirerex.lite.vibe.app.data.model.user.UserInfo(
        uid = uid.toLongOrNull() ?: 0L,
        nickname = nickName,
        avatar = avatarUrl,
        gender = gender,
        country = country,
        birthday = if (birthday > 0) birthday.toString() else StringDecoder.decode(""),
        age = age,
        intro = intro,
        lan = language,
        uType = utype,
        wealthLevel = cashLevel?.toLongOrNull() ?: 0L,
        specieLevel = specieLevel?.toLongOrNull() ?: 0L,
        isOnline = isOnline == StringDecoder.decode("1"),
        status = status
    )
}

/**
 * A user of the follow list (the server's short user message) as this screen model, with the id of
 * the live room the user is in (null when not live), as FollowListLoader shows the row. Fields the
 * short message does not carry keep their defaults.
 */
fun toLocalModel(user: app.country2.AnimEndCallback, liveId: String?): UserInfo = UserInfo().apply {
    uid = user.uid.toString()
    nickName = user.nickname
    avatarUrl = user.avatar_url
    utype = user.utype
    cashLevel = user.cash_level.toString()
    status = user.status
    userStatus = user.user_status
    specFollowStatus = user.spec_follow_status
    msgGroup = user.msg_group
    isTrader = user.is_trader
    this.liveId = liveId
}

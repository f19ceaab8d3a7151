/*
 * Carries chat-facing user profile data that Gson maps by the SerializedName keys, and converts
 * several user models into it. The three fromUserInfo overloads each build a fresh instance from
 * their arguments alone, copying identity, levels and gender and filling decorations, fan and
 * intimacy data where the source offers them. getLevel picks which level string to parse by asking
 * isUser, and isUser, isAnchor and isFemale only read the stored utype and gender strings.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.bag.toPersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName

import serialization.FieldExposure

import app.quota.UserPackage

data class NimChatUserInfo @JvmOverloads constructor(
    @SerializedName("uid")
    var uid: String = StringDecoder.decode(""),
    @SerializedName("nickname")
    var nickName: String? = null,
    @SerializedName("utype")
    var utype: String? = null,
    @SerializedName("specie_level")
    var specieLevel: String? = null,
    @SerializedName("cash_level")
    var cashLevel: String? = null,
    @SerializedName("member_info")
    var memberInfo: FansInfo? = null,
    @SerializedName("package_items")
    var personalDecorations: PersonalDecorationsData? = null,
    @SerializedName("intimacy_relation_info")
    var intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("is_new_game_user")
    var isNewGameUser: Boolean = false
) {
    /**
     * Explicit fansInfo, personal and intimacy values win when non-null, otherwise the matching
     * userInfo field is kept; new has no default and fills isNewGameUser.
     */
    fun fromUserInfo(
        userInfo: UserInfo,
        fansInfo: FansInfo? = null,
        personal: PersonalDecorationsData? = null,
        intimacy: IntimacyRelationInfo? = null,
        new: Boolean
    ): NimChatUserInfo = NimChatUserInfo(
        uid = userInfo.uid,
        nickName = userInfo.nickName,
        utype = userInfo.utype,
        specieLevel = userInfo.specieLevel,
        cashLevel = userInfo.cashLevel,
        memberInfo = fansInfo ?: userInfo.memberInfo,
        personalDecorations = personal ?: userInfo.personalDecorations,
        intimacyRelationInfo = intimacy ?: userInfo.intimacyRelationInfo,
        gender = userInfo.gender,
        isNewGameUser = new
    )

    /**
     * Both parts of the package may be null; a null userInfo leaves uid, specieLevel and cashLevel
     * as the text "null", which getLevel then reads as -1.
     */
    fun fromUserInfo(userPackage: UserPackage): NimChatUserInfo {
        val userInfo = userPackage.userInfo
        val packageItem = userPackage.packageItem
        return NimChatUserInfo(
            uid = userInfo?.uid.toString(),
            nickName = userInfo?.nickname,
            utype = userInfo?.uType,
            specieLevel = userInfo?.specieLevel.toString(),
            cashLevel = userInfo?.wealthLevel.toString(),
            memberInfo = null,
            personalDecorations = packageItem?.toPersonalDecorationsData(),
            intimacyRelationInfo = null,
            gender = userInfo?.genderCode,
            isNewGameUser = false
        )
    }

    /**
     * Returns null for a null userInfo; inside run the names refer to that userInfo, with levels
     * turned into strings and decorations and intimacy left null.
     */
    fun fromUserInfo(
        userInfo: com.prirerex.lite.vibe.app.data.model.user.UserInfo?,
        fansInfo: FansInfo? = null
    ): NimChatUserInfo? {
        return userInfo?.run {
            NimChatUserInfo(
                uid = uid.toString(),
                nickName = nickname,
                utype = uType,
                specieLevel = specieLevel.toString(),
                cashLevel = wealthLevel.toString(),
                memberInfo = fansInfo,
                personalDecorations = null,
                intimacyRelationInfo = null,
                gender = genderCode,
                isNewGameUser = false
            )
        }
    }

    /** Users are ranked by cash level, everyone else by specie level; -1 when not a number. */
    @FieldExposure(serialize = false)
    fun getLevel(): Int {
        if (isUser()) {
            // For example, a cashLevel of "12" gives 12, while "abc" or null gives -1.
            return cashLevel?.toIntOrNull() ?: -1
        }
        return specieLevel?.toIntOrNull() ?: -1
    }

    @FieldExposure(serialize = false)
    fun isUser(): Boolean {
        // Matching is case-sensitive and a null utype matches nothing, so getLevel falls back to
        // specieLevel for it.
        return utype.equals(StringDecoder.decode("usre"), false) ||
            utype.equals(StringDecoder.decode("uobter_sor"), false)
    }

    @FieldExposure(serialize = false)
    fun isAnchor(): Boolean {
        return utype.equals(StringDecoder.decode("t_noharc"), false) ||
            utype.equals(StringDecoder.decode("c_noharc"), false) ||
            utype.equals(StringDecoder.decode("l_noharc"), false)
    }

    @FieldExposure(serialize = false)
    fun isFemale(): Boolean {
        // Only an exact uppercase "F" counts; "f" or null gives false.
        return gender == "F"
    }
}

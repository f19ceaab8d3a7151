/*
 * Holds a user's basic profile as read by Gson through the SerializedName keys, and derives
 * display values from those raw fields. Role checks on utype feed level, which picks which level
 * string to parse. For the fixed official uid, the avatar getter swaps in a URL from
 * ServerEndpoints. fromEntry builds an instance from a UserInfo. personalDecorations is the only
 * var, so it alone can change after construction.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.user

import StringDecoder.StringDecoder
import meta.PropertyMarker
import app.settings4.ServerEndpoints
import app.settings4.UserStatus2
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.google.gson.annotations.SerializedName

data class UserBasicInfo(
    @SerializedName("uid") val uid: String = StringDecoder.decode(""),
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("cash_level") val cashLevel: String? = null,
    @SerializedName("specie_level") val specieLevel: String? = null,
    @SerializedName("user_status") val userStatus: Int = 0,
    @SerializedName("utype") val utype: String? = null,
    @SerializedName("spec_follow_status") val specFollowStatus: String? = null,
    @SerializedName("is_trader") val isTrader: Boolean = false,
    @SerializedName("status") val status: String? = null,
    @SerializedName("msg_group") val msgGroup: String? = StringDecoder.decode("2"),
    @SerializedName("intimacy_relation_info") val intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("intimacy_im_reward_cd") val intimacyImRewardCd: Long? = null,
    @SerializedName("greeting_status") val greetingStatus: Int = -1,
    @property:PropertyMarker
    @SerializedName("style_protrude") val highWorth: Boolean = false,
    @SerializedName("is_feedback_user") val isFeedBackUser: Boolean = false,
    @SerializedName("named_status") val namedStatus: Int = 0,
    @SerializedName("premium_style_protrude") val premiumStyleProtrude: Boolean = false,
    @SerializedName("package_item") var personalDecorations: PersonalDecorationsData? = null
) {
    // The official account uses a fixed uid
    private val isOfficialUser
        get() = "99999999" == uid

    val displayAvatarUrl: String
        get() {
            // The official uid always gets the official avatar, even when avatarUrl is set.
            // Otherwise a null avatarUrl falls back to a decoded default string.
            return if (isOfficialUser) ServerEndpoints.officialAvatarUrl.value
            else avatarUrl ?: StringDecoder.decode("")
        }

    val level: Int
        get() {
            // Parses cashLevel when isUser is true and specieLevel otherwise. A null or
            // non-numeric value gives -1: with isUser true, cashLevel "12" gives 12 and "abc"
            // gives -1.
            return if (isUser) cashLevel?.toIntOrNull() ?: -1
            else specieLevel?.toIntOrNull() ?: -1
        }
    val userOnlineState: UserStatus2
        get() = UserProperties.getUserStatus(userStatus)

    /**
     * True when utype contains any of three decoded substrings. A null utype gives null == true,
     * which is false. This is checked apart from isUser, so both can be true.
     */
    val isAnchor
        get() = utype?.contains(StringDecoder.decode("t_noharc")) == true
                || utype?.contains(StringDecoder.decode("c_noharc")) == true
                || utype?.contains(StringDecoder.decode("l_noharc")) == true

    /**
     * Only the exact, case-sensitive values "deleted" and "temp_delete" count, so a null status is
     * not deleted.
     */
    val isDeleted
        get() = status == "deleted" || status == "temp_delete"

    val isUser: Boolean
        get() {
            return utype?.contains(StringDecoder.decode("usre")) == true
                    || utype?.contains(StringDecoder.decode("uobter_sor")) == true
        }

    companion object {
        /**
         * Copies 13 of the 19 fields. intimacyImRewardCd, highWorth, isFeedBackUser, namedStatus,
         * premiumStyleProtrude and personalDecorations keep their defaults.
         */
        fun fromEntry(entry: UserInfo): UserBasicInfo {
            return UserBasicInfo(
                uid = entry.uid,
                nickname = entry.nickName,
                avatarUrl = entry.avatarUrl,
                cashLevel = entry.cashLevel,
                utype = entry.utype,
                specieLevel = entry.specieLevel,
                isTrader = entry.isTrader,
                status = entry.status,
                msgGroup = entry.msgGroup,
                specFollowStatus = entry.specFollowStatus,
                userStatus = entry.userStatus,
                intimacyRelationInfo = entry.intimacyRelationInfo,
                greetingStatus = entry.greetingStatus
            )
        }
    }

}

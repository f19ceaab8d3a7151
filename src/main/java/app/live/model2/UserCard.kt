/*
 * Gson model of a user card whose derived properties choose and parse a level string by comparing
 * utype with decoded constants.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

/**
 * levelValue parses cashLevel when utype equals either of two decoded values, and specieLevel
 * otherwise. A null or non-numeric string such as "abc" gives -1, while "12" gives 12. A null
 * utype fails both comparisons and so falls to specieLevel. isSpecialUtype is true only on an
 * exact, case-sensitive match with one of three decoded values.
 */
data class UserCard(
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",
    @SerializedName("can_share")
    var canShare: Boolean = false,
    @SerializedName("cash_level")
    val cashLevel: String? = null,
    @SerializedName("country")
    val country: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("package_items")
    val packageItems: PersonalDecorationsData? = null,
    @SerializedName("role")
    val role: String? = "",
    @SerializedName("specie_level")
    val specieLevel: String? = null,
    @SerializedName("uid")
    val uid: String? = "",
    @SerializedName("user_status")
    val userStatus: Int = 0,
    @SerializedName("utype")
    val utype: String? = "",
    @SerializedName("member_info")
    val memberInfo: FansInfo? = null,
    // 亲密关系信息
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null
) {

    /**
     * Clears the flag on this same instance, since canShare is a var. Holders of the object see
     * the change and no copy is made.
     */
    fun resetCanShare() {
        canShare = false
    }

    /**
     * 用户等级
     * 处理用户等级
     */
    val levelValue: Int
        get() = if (utype.equals(StringDecoder.decode("usre"), ignoreCase = false) ||
            utype.equals(StringDecoder.decode("uobter_sor"), ignoreCase = false)) cashLevel?.toIntOrNull()
            ?: -1 else specieLevel?.toIntOrNull() ?: -1


    // utype 是否为以下三种类型之一
    val isSpecialUtype: Boolean
        get() = utype.equals(StringDecoder.decode("t_noharc"), ignoreCase = false) ||
                 utype.equals(StringDecoder.decode("c_noharc"), ignoreCase = false) ||
                 utype.equals(StringDecoder.decode("l_noharc"), ignoreCase = false)

}

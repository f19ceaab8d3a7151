/*
 * Gson model of a user's profile details with three derived reads: which of two levels to display,
 * the avatar frame taken from the user's decorations, and whether the user type is one of three
 * special codes. Only userType steers the level choice and the special-type check, and both
 * compare it against decoded codes.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder as StringCodec

data class UserDetailInfo(

    @SerializedName("uid")
    val userId: String = StringCodec.decode(""),

    @SerializedName("age")
    val age: Int = 0,

    @SerializedName("nickname")
    val nickname: String? = StringCodec.decode(""),

    @SerializedName("cash_level")
    val cashLevel: Int = 0,

    @SerializedName("avatar_url")
    val avatarUrl: String? = StringCodec.decode(""),

    @SerializedName("specie_level")
    val specieLevel: Int = 0,

    @SerializedName("utype")
    val userType: String? = StringCodec.decode(""),

    @SerializedName("country")
    val country: String? = StringCodec.decode(""),

    @SerializedName("gender")
    val gender: String? = StringCodec.decode(""),

    @SerializedName("role")
    val role: String? = StringCodec.decode(""),

    @SerializedName("package_items")
    var packageItems: PersonalDecorationsData? = null,

    @SerializedName("member_info")
    val memberInfo: FansInfo? = null,

    /** 亲密度关系信息 */
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null
) {

    /** 显示等级：按用户类型在 cashLevel 与 specieLevel 之间选择 */
    val displayLevel: Int
        get() = when {
            // Either of two decoded type codes selects cashLevel; every other userType value falls
            // back to specieLevel, so adding a type that should show cashLevel needs another
            // branch here.
            userType.equals(StringCodec.decode("usre"), ignoreCase = false) ||
                userType.equals(StringCodec.decode("uobter_sor"), ignoreCase = false) -> cashLevel
            else -> specieLevel
        }

    /**
     * Computed on each read rather than stored, and packageItems is a var, so replacing
     * packageItems changes the frame returned; it is null whenever packageItems is null.
     */
    val avatarFrame: BagResItem?
        get() = packageItems?.getAvatarFrame()

    fun isSpecialUserType(): Boolean {
        // True only when userType exactly matches one of three decoded codes, compared
        // case-sensitively, so a code that differs only in letter case counts as not special.
        return userType.equals(StringCodec.decode("t_noharc"), ignoreCase = false) ||
            userType.equals(StringCodec.decode("c_noharc"), ignoreCase = false) ||
            userType.equals(StringCodec.decode("l_noharc"), ignoreCase = false)
    }
}

/*
 * Gson model of a user profile whose getters derive the avatar frame, gender flag and user flag
 * from raw fields.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.google.gson.annotations.SerializedName

data class UserProfile5(
    @SerializedName("uid")
    val uid: String? = "",
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("utype")
    val utype: String? = "",
    @SerializedName("cash_level")
    val cashLevel: Int = 0,
    @SerializedName("specie_level")
    val specieLevel: Int = 0,
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("rank_status")
    val rankStatus: Int = 0,
    @SerializedName("coins")
    val coins: Int = 0,
    @SerializedName("display_coins")
    val displayCoins: Int = 0,
    @SerializedName("package_items")
    var packageItems: PersonalDecorationsData? = null
    
) {
    /**
     * Gives null when packageItems is null, otherwise the result of its getAvatarFrame. It follows
     * any later reassignment of the var.
     */
    val avatarFrame: BagResItem?
        get() = packageItems?.getAvatarFrame()

    /**
     * Exact, case-sensitive match, so "f", null and "" all give false.
     */
    val isFemale: Boolean
        get() = gender == "F"

    /**
     * True only for exactly "user"; null or "User" give false.
     */
    val isUser: Boolean
        get() = utype == "user"

}

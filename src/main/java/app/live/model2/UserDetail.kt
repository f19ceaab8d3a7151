/*
 * Gson-mapped user profile with identity, level, rank and coin fields plus decorations from
 * package_items; its helpers derive answers only from those mapped fields.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class UserDetail(
    @SerializedName("uid") val uid: String? = StringDecoder.decode(""),
    @SerializedName("avatar_url") val avatarUrl: String? = StringDecoder.decode(""),
    @SerializedName("nickname") val nickname: String? = StringDecoder.decode(""),
    @SerializedName("age") val age: Int = 0,
    @SerializedName("gender") val gender: String? = StringDecoder.decode(""),
    @SerializedName("utype") val utype: String? = StringDecoder.decode(""),
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("coins") val coins: Int = 0,
    @SerializedName("display_coins") val displayCoins: Int = 0,
    @SerializedName("package_items") var packageItems: PersonalDecorationsData? = null,
) {
    /**
     * Exact, case-sensitive match, so "f" or a null gender gives false.
     */
    fun isFemale() = gender == "F"

    /**
     * True only for utype exactly "user"; null or any other text gives false.
     */
    fun isNormalUser() = utype == "user"

    /**
     * Null when packageItems is null; otherwise returns whatever the decorations data reports as
     * the avatar frame.
     */
    fun getAvatarFrame(): BagResItem? = packageItems?.getAvatarFrame()
}

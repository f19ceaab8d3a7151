/*
 * Holds a user's profile as read from JSON and derives display values from it: an avatar frame
 * from the decoration data, one location string, a level chosen by user type, and flags for
 * special user types. Every property is immutable, and each derived getter recomputes from the
 * stored fields on every read, so nothing is cached. utype drives both the level choice and the
 * special-type check, compared case-sensitively against decoded constants.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key keeps null, zero or false.
 */
data class UserProfile4(
    @SerializedName("uid")
    val userId: String? = null,
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("cash_level")
    val cashLevel: Int = 0,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("enter_time")
    val enterTime: Long = 0,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("income_level")
    val incomeLevel: Int = 0,
    @SerializedName("intimacy_info")
    val intimacyInfo: Any? = null,
    @SerializedName("member_info")
    val memberInfo: FansInfo? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("package_items")
    val packageItems: PersonalDecorationsData? = null,
    @SerializedName("portrait_frame")
    val portraitFrame: Int = 0,
    @SerializedName("portrait_frame_url")
    val portraitFrameUrl: String? = null,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("specie_level")
    val specieLevel: Int = 0,
    @SerializedName("utype")
    val utype: String? = null,
    @SerializedName("consume_coins")
    val consumeCoins: Int = 0,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("intimacy_relation_info")
    val intimacyRelationInfo: IntimacyRelationInfo? = null,
    @SerializedName("is_new_game_user")
    val newGameUser: Boolean = false,
) {
    // Null when packageItems is null; otherwise whatever getAvatarFrame returns.
    val avatarFrame: BagResItem?
        get() = packageItems?.getAvatarFrame()

    /**
     * The first non-empty value of state, city and country, or an empty string.
     */
    val location: String
        get() {
            // Empty strings count as missing, so state "" with city "Lyon" returns "Lyon", not the
            // empty state.
            return when {
                !state.isNullOrEmpty() -> {
                    // The preceding isNullOrEmpty check ensures a value is present, so this !!
                    // does not throw.
                    state!!
                }
                !city.isNullOrEmpty() -> {
                    city!!
                }
                !country.isNullOrEmpty() -> {
                    country!!
                }
                else -> ""
            }
        }

    // Cash level for the two matching user types, specie level otherwise.
    val level: Int
        get() = if (utype.equals(StringDecoder.StringDecoder.decode("usre"), ignoreCase = false) ||
            utype.equals(StringDecoder.StringDecoder.decode("uobter_sor"), ignoreCase = false)
        ) {
            // Taken only when utype exactly matches one of the two decoded values, with case
            // counted.
            cashLevel
        } else {
            // Any other utype reads specieLevel; the two levels are never combined.
            specieLevel
        }

    /** [isSpecialType] under the name the fans list reads (the no-harc user types). */
    val isNoHarc: Boolean
        get() = isSpecialType

    /** [newGameUser] under the name the lists read. */
    val isNewGameUser: Boolean
        get() = newGameUser

    // Case-sensitive match against three decoded values; the decoding runs again on every read
    // because nothing is stored.
    val isSpecialType: Boolean
        get() = utype.equals(StringDecoder.StringDecoder.decode("t_noharc"), ignoreCase = false) ||
            utype.equals(StringDecoder.StringDecoder.decode("c_noharc"), ignoreCase = false) ||
            utype.equals(StringDecoder.StringDecoder.decode("l_noharc"), ignoreCase = false)
}

/*
 * Gson-mapped notification of a score or level bonus for a target user, carrying current and next
 * scores, bonus value, level icon and added score. The raw bonus code is private and is read only
 * as a GiftBonusType through getBonusType.
 */
package app.live.notice

import app.gift4.GiftBonusType
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class LevelBonusCmd(
    @SerializedName("target_uid")
    val targetUid: String? = null,

    @SerializedName("currency_score")
    val currencyScore: Long = 0,

    @SerializedName("next_score")
    val nextScore: Long = 0,

    @SerializedName("bonus_type")
    private val bonusType: Int = 0,

    @SerializedName("bonus_value")
    val bonusValue: Long = 0,

    @SerializedName("intimacy_level")
    private val intimacyLevel: Long = 0,

    @SerializedName("level_icon")
    val levelIcon: String? = null,

    @SerializedName("add_score")
    val addScore: Int = 0
) : NotificationCmd() {

    /**
     * Maps the wire code: 1 gives BEAN and 2 gives SPECIE. Any other value, including the default
     * 0 when the field is absent, gives NONE.
     */
    fun getBonusType(): GiftBonusType {
        return when (bonusType) {
            1 -> GiftBonusType.BEAN
            2 -> GiftBonusType.SPECIE
            else -> GiftBonusType.NONE
        }
    }
}

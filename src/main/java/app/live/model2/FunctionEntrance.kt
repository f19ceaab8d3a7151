/*
 * Describes one function entry: icon, name and deeplink, plus a use_ani_icon flag beside an
 * animated icon and a corner icon.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class FunctionEntrance(
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("deeplink") val deeplink: String? = "",
    @SerializedName("use_ani_icon") val useAniIcon: Boolean = false,
    @SerializedName("ani_icon") val aniIcon: String? = "",
    @SerializedName("corner_icon") val cornerIcon: String? = "",
)

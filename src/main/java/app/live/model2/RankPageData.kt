/*
 * Gson-mapped ranking page: nullable RankEntry rows plus nullable AvatarTag records for the self
 * and target anchors.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import app.live.model2.DisplayCoinsInfo as AvatarTag

data class RankPageData(
    @SerializedName("list") val list: List<RankEntry>? = null,
    @SerializedName("slf_anchor") val selfAnchor: AvatarTag? = null,
    @SerializedName("target_anchor") val targetAnchor: AvatarTag? = null,
)

/*
 * Maps an anchor's profile fields from the JSON keys named in each SerializedName, and can be
 * written with Java serialization.
 */
package app.liveroom.model

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is mutable and nullable; uid defaults to an empty string, all others to null.
 */
data class AnchorInfo2(
    @SerializedName("uid") var uid: String? = "",
    @SerializedName("avatar_frame") var avatarFrame: BagResItem? = null,
    @SerializedName("anchor_type") var anchorType: String? = null,
    @SerializedName("interest_tag") var interestTag: String? = null,
    @SerializedName("anchor_label_icon") var anchorLabelIcon: String? = null,
) : Serializable

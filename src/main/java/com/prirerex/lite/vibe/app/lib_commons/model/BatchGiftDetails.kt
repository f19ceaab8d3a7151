package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One recipient of a gift sent to several people at once: who got it and the specie (and extra
 * specie) it earned them. A gift message carries the list as JSON.
 */
data class BatchGiftDetails(
    @SerializedName("to_uid")
    var toUid: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("specie")
    val specie: Int? = null,

    @SerializedName("extra_specie")
    val extraSpecie: Int? = null,

    /** The substitutions for the gift's effect (images and texts by slot key). */
    val giftExt: List<GiftExtItem>? = null,
) : Serializable

package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One filter group of the photo wall and its choices. */
data class PhotoWallConfigData(
    @SerializedName("detail")
    val detail: List<Detail> = emptyList(),
) : Serializable {
    /** A choice: what the server is sent when it is picked, and whether it is picked. */
    data class Detail(
        @SerializedName("trans_server")
        val transServer: String? = null,

        @Transient
        var selected: Boolean = false,
    ) : Serializable
}

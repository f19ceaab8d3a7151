package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One filter group of the photo wall and its choices. */
data class PhotoWallConfigData(
    @SerializedName("detail")
    val detail: List<Detail> = emptyList(),

    // Which filter the group is (1 to 4: the filter panel's modes). The server's names of this and
    // the show_* fields below are not in the tree; they follow the model's snake case.
    @SerializedName("option")
    val option: Int = 0,
) : Serializable {
    /** A choice: what the server is sent when it is picked, and whether it is picked. */
    data class Detail(
        @SerializedName("trans_server")
        val transServer: String? = null,

        /** The choice's label in the list, its short form in the panel title, and its icon. */
        @SerializedName("show_client")
        val showClient: String? = null,

        @SerializedName("show_client_short")
        val showClientShort: String? = null,

        @SerializedName("show_icon")
        val showIcon: String? = null,

        @Transient
        var selected: Boolean = false,
    ) : Serializable
}

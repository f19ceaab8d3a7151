package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab above the party wall: its title and the parameters its list is loaded with. */
data class LiveThemeSubTab(
    @SerializedName("tag_name")
    var tagName: String? = null,

    @SerializedName("trans_params")
    val transParams: TransParams? = null,
) : Serializable {
    /** The tag the list request names; empty when the tab carries no parameters. */
    fun getTabTag(): String = transParams?.tag.orEmpty()
}

/*
 * Gson-mapped item with an id and content text, both nullable strings defaulting to empty.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AutoChangeItem(
    @SerializedName("item_id")
    val itemId: String? = "",

    @SerializedName("content")
    val content: String? = "",
)

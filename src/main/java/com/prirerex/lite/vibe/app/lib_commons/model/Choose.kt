/*
 * One choice prompt, made of an integer id, its content text and a list of Option entries.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class Choose(
    @SerializedName("choose_id") val chooseId: Int,
    @SerializedName("content") val content: String,
    @SerializedName("options") val options: List<Option>
)

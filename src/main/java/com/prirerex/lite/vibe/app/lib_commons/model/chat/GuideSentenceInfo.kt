/*
 * Carries two lists of guide sentence strings from JSON: the general list and the calling prompts.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.chat

import com.google.gson.annotations.SerializedName

data class GuideSentenceInfo(
    @SerializedName("list") val list: List<String>,
    @SerializedName("calling_prompts") val callingPrompts: List<String>
)

/*
 * Gson maps each snake_case JSON key onto one field of an item record; no field has a default, so
 * every value must be supplied when it is built in Kotlin.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class TotalGet(
    @SerializedName("item_amount")
    val itemAmount: Int,
    @SerializedName("item_describe")
    val itemDescribe: String,
    @SerializedName("item_display_url")
    val itemDisplayURL: String,
    @SerializedName("item_rsc_type")
    val itemRscType: String,
    @SerializedName("item_rsc_url")
    val itemRscURL: String,
    @SerializedName("item_sub_type")
    val itemSubType: String,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("item_valid")
    val itemValid: Boolean

)

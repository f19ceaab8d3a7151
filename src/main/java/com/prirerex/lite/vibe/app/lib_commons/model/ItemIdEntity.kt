/*
 * Response model holding a nullable item id read from the item_id key.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import api.ApiResponse

data class ItemIdEntity(
    @SerializedName("item_id")
    val itemId: String?
) : ApiResponse<Void>()

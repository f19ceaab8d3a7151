package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which page of a list to fetch, and how long a page is. */
data class PageInfo(
    @SerializedName("page")
    val page: Int = 0,

    @SerializedName("page_size")
    val pageSize: Int = 0,
) : Serializable

/*
 * Gson model pairing an optional national code with an integer utime, which defaults to zero.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class LazyLoad(
    @SerializedName("national_code")
    var nationalCode: NationalCode? = null,
    @SerializedName("utime")
    var utime: Int = 0
)

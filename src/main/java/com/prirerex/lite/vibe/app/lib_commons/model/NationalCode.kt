/*
 * Gson-mapped holder for a list of Country entries and an integer utime value.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class NationalCode(
    @SerializedName("countries")
    var countries: List<Country> = emptyList(),
    @SerializedName("utime")
    var utime: Int = 0
)

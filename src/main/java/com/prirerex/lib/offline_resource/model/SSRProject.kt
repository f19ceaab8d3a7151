/*
 * Serializable project entry that Gson fills, reading the JSON keys utime and common_param into
 * uTime and commonParam.
 */
package com.prirerex.lib.offline_resource.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SSRProject(
    var id: String = "",
    @SerializedName("utime")
    var uTime: Long = 0,
    var web: String = "",
    @SerializedName("common_param")
    var commonParam: List<String>? = null
): Serializable

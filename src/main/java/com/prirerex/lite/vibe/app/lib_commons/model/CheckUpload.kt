/*
 * Pairs a filename with the urlPut string that Gson reads from url_put.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CheckUpload(val filename: String?,
                       @SerializedName("url_put")
                       val urlPut: String?)

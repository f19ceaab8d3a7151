/*
 * Wraps a Gson-mapped upload status code; only the value 1 counts as uploaded.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class VideoUploadStatus(
    @SerializedName("status") var status: Int = 0
) {
    fun isAlreadyUploaded(): Boolean = status == 1
}

/*
 * Carries an avatar upload result as three Gson-mapped string fields that default to empty.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import app.json2.JsonHelper

data class UploadAvatarModel(
    @SerializedName("audit_status")
    var auditStatus: String = "",
    @SerializedName("avatar_url")
    var avatarUrl: String = "",
    @SerializedName("check_pic_rsp")
    var checkPicRsp: String = ""
) {
    /**
     * Serializes all three fields through JsonHelper.
     */
    fun toJsonString(): String = JsonHelper.toJson(this)
}

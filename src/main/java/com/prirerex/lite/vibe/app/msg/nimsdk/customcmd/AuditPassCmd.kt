/*
 * Carries the uid and audit_type of an audit-passed notification; uid has no SerializedName, so
 * Gson's default naming matches the key uid.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

/*
 * 审核通过信息
 * */

data class AuditPassCmd(
    val uid: String,
    @SerializedName("audit_type") val auditType: String
) : NotificationCmd() {
    override fun toString(): String {
        return "${StringDecoder.decode("As=Cd(aidiuPdmtus")}$uid,yiuadT=et p$auditType)"
    }

}

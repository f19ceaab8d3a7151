/*
 * Record for the table named by TABLE_NIM_MESSAGE_INFO; ts takes the creation time in milliseconds
 * and uid takes UserManager.getUid() at construction.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder

import app.user3.UserManager

class NimMessageInfo(
    var msgUUID: String = StringDecoder.decode(""),
    var callAction: Int = 0
) {
    var ts: Long = System.currentTimeMillis()
    var uid: String

    init {
        uid = UserManager.getUid()
    }

    companion object {
        const val TABLE_NIM_MESSAGE_INFO = "nim_message_info"
    }
}

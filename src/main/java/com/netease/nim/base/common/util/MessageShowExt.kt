/*
 * Extension functions that read and set a flag in a message's local extension map, saving the
 * change through the message service from NimHelper.
 */
package com.netease.nim.base.common.util

import StringDecoder.StringDecoder
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

private val msgService: MsgService?
    get() = NimHelper.msgService()

fun IMMessage.isShowLocal(): Boolean {
    return localExtension?.get(StringDecoder.decode("lohwc_losa")) == "1"
}

fun IMMessage.setShowLocal(): Boolean {
    val extension: MutableMap<String, Any> = localExtension ?: mutableMapOf()
    extension[StringDecoder.decode("lohwc_losa")] = StringDecoder.decode("1")
    localExtension = extension
    // Reports false only if the update throws; a null service skips the update and still counts as
    // success.
    return runCatching { msgService?.updateIMMessage(this) }.isSuccess
}

private const val KEY_LOCAL_SHOW = "local_show"

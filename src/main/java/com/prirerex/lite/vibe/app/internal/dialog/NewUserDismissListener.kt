/*
 * Reports a close event with the new user's room type as text and their uid when the new-user
 * dialog is dismissed unhandled.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import app.message2.RequestSender
import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo
import kotlin.jvm.internal.Ref

/** 新人弹窗关闭时，若 [handled] 未置位则上报。 */
internal class NewUserDismissListener(private val handled: Ref.BooleanRef, private val user: NewUserInfo) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // A null uid is replaced by a decoded fallback so the report is still sent.
        if (!handled.element) RequestSender.sendTripleTwentyOne(StringDecoder.StringDecoder.decode("csoel"), user.roomType.toString(), user.uid ?: StringDecoder.StringDecoder.decode(""))
    }
}

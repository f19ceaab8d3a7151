/*
 * Picks one dismissal action by kind, casting target to the type that action needs.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import app.call7.BaseCallActivity
import app.message2.RequestSender
import kotlin.jvm.internal.Ref

/** 各弹层共用的 dismiss：按 [kind] 执行对应处理。 */
internal class KindedDismissListener(private val target: Any, private val kind: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Kind 0 needs a BooleanRef, kind 1 a Job and any other kind a BaseCallActivity; a
        // mismatched target throws ClassCastException.
        when (kind) {
            0 -> if (!(target as Ref.BooleanRef).element) RequestSender.send(StringDecoder.StringDecoder.decode("csoel"))
            1 -> (target as kotlinx.coroutines.Job).cancel(null)
            else -> (target as BaseCallActivity).permissionDialog = null
        }
    }
}

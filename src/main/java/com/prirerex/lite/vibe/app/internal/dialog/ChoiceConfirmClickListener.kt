package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import app.ui14.RtlDialog
import kotlin.jvm.internal.Ref

/**
 * The confirm button of a two-choice dialog: hands the choice kept in [result] to the callback
 * (ProfileDialogCallback sends it as the profile's gender and closes the dialog). [index] is the
 * number the caller passes (1); nothing reads it.
 */
class ChoiceConfirmClickListener(
    val result: Ref.ObjectRef<String>,
    index: Int,
    val callback: DialogCallback,
    val dialog: RtlDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onTextConfirmed(dialog, result.element)
    }
}

package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface

/**
 * The promo dialog's dismiss listener: hands the dismiss on to the listener the controller holds at that time
 * ([DialogButtonController.dismissListener], set after the dialog is shown). [code] tells the callers' uses apart.
 */
class PromoDismissListener(
    private val controller: DialogButtonController,
    val code: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        controller.dismissListener?.onDismiss(dialog)
    }
}

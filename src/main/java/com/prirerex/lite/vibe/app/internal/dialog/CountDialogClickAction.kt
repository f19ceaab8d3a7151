package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.view.View

/** The count-limit dialog's button: closes the dialog, then runs the caller's action. */
class CountDialogClickAction(private val dialog: Dialog, private val click: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        click()
    }
}

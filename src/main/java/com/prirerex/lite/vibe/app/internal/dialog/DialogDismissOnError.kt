/*
 * Error callback that dismisses the held dialog only if it is still showing. The throwable itself
 * is ignored.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import app.ui14.RtlDialog

class DialogDismissOnError(dialog: RtlDialog) : (Throwable) -> Unit {

    private val dialog: Dialog = dialog

    override fun invoke(e: Throwable) {
        if (dialog.isShowing) dialog.dismiss()
    }

}

/*
 * Error callback that dismisses the dialog if it is still showing; the error itself is ignored.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.ui14.RtlDialog

class DialogDismisser(private val dialog: RtlDialog) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (dialog.isShowing) dialog.dismiss()
    }
}

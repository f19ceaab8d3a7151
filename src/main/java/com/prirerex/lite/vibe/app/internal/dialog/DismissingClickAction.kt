/*
 * Click handler that runs the optional confirm action first and then always dismisses the
 * RtlDialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import app.ui14.RtlDialog

class DismissingClickAction(
    private val dialog: RtlDialog,
    private val onConfirm: (() -> Unit)?
) : (View) -> Unit {
    override fun invoke(view: View) {
        onConfirm?.invoke()
        dialog.dismiss()
    }
}

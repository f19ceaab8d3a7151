/*
 * Runs onAction and then dismisses the dialog; the clicked view is ignored.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import app.ui14.RtlDialog

class ViewDismissAction(
    private val dialog: RtlDialog,
    private val onAction: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        onAction.invoke()
        dialog.dismiss()
    }
}

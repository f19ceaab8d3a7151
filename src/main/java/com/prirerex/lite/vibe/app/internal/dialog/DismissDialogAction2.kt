/*
 * Click handler that only dismisses the given dialog and ignores the clicked view.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.view.View

internal class DismissDialogAction2(
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}

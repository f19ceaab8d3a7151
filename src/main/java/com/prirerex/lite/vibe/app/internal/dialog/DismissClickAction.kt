/*
 * Click handler that dismisses the dialog passed in. The clicked view is not used.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import app.ui14.RtlDialog

class DismissClickAction(
    private val dialog: RtlDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

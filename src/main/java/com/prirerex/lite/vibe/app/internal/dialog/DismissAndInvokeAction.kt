/*
 * Click handler that dismisses the dialog first and then passes the fixed value to the callback.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.view.View

class DismissAndInvokeAction(
    private val dialog: Dialog,
    private val callback: (String) -> Unit,
    private val value: String
) : (View) -> Unit {
    override fun invoke(p0: View) {
        dialog.dismiss()
        callback(value)
    }
}

/*
 * Lambda that, when invoked, calls the listener's onPositive with the dialog, if a listener is
 * set.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog

class DismissDialogAction(private val onDismiss: DialogCallbackHolder.Listener?, private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        onDismiss?.onPositive(dialog)
    }
}

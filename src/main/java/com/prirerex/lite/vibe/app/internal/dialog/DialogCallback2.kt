package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog

/**
 * Answer of a choice dialog: onResult gets the dialog and the index of the option clicked (the
 * click listeners send 0, 1 or 2 and dismiss the dialog afterwards); onCanceled runs when the
 * dialog is dismissed with no option clicked.
 */
interface DialogCallback2 {
    fun onResult(dialog: Dialog?, index: Int?)

    fun onCanceled()
}

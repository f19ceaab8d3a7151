package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import app.ui14.RtlDialog

/**
 * A dialog's cancel button (kind 0, the only kind callers pass): reports the dismissal to the
 * callback, which closes the dialog.
 */
class DialogActionClickListener(
    val kind: Int,
    val callback: DialogCallback,
    val dialog: RtlDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onDialogDismissed(dialog)
    }
}

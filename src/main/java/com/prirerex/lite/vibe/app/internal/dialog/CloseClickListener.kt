package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog's close button: closes [target] (a Dialog or a DialogFragment) and, when the button [view] is handed,
 * ignores further taps on it for 600 ms (as CloseDialogClickListener does for an RtlDialog).
 */
class CloseClickListener(private val view: View?, private val target: Any) : View.OnClickListener {

    /** The message dialog's form (MessageDialog): the [dialog] shown over [activity]; [kind] 0 is the only one used. */
    constructor(activity: Activity, dialog: Dialog, kind: Int) : this(null, dialog)

    override fun onClick(v: View?) {
        view?.isClickable = false
        when (target) {
            is DialogFragment -> target.dismiss()
            is Dialog -> target.dismiss()
        }
        view?.postDelayed(CloseReenableRunnable(view), 600)
    }
}

package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog's close button: closes [target] (a Dialog or a DialogFragment) and ignores further taps on [view] for
 * 600 ms (as CloseDialogClickListener does for an RtlDialog).
 */
class CloseClickListener(private val view: View, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        when (target) {
            is DialogFragment -> target.dismiss()
            is Dialog -> target.dismiss()
        }
        view.postDelayed(CloseReenableRunnable(view), 600)
    }
}

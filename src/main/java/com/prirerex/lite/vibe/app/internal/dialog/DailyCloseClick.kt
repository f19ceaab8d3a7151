package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.view.View

/** The daily dialog's close button: closes [dialog] and reports through [onResult]. */
class DailyCloseClick(
    private val view: View,
    private val dialog: Dialog,
    private val onResult: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        onResult()
    }
}

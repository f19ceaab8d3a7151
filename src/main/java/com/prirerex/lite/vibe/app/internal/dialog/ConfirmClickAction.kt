/*
 * Confirm handler that sets the shared flag, runs the callback, dismisses the dialog, then sends
 * an analytics status event.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import android.view.View
import kotlin.jvm.internal.Ref
import StringDecoder.StringDecoder
import app.ui14.RtlDialog

class ConfirmClickAction(
    private val flag: Ref.BooleanRef,
    private val onConfirm: () -> Unit,
    private val dialog: RtlDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The caller holding this reference sees true after the click.
        flag.element = true
        onConfirm()
        dialog.dismiss()
        AnalyticsTracker.sendStatusTwo(StringDecoder.decode("rmnedi"))
    }
}

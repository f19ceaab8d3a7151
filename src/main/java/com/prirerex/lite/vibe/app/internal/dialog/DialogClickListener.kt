/*
 * Handles clicks for three dialog buttons and uses kind to decide how to read the untyped target,
 * context and payload it was built with. Kind 0 closes a popup and opens an alert whose action
 * cancels through InvokeCallbackAction. Kind 1 passes typed text to a DialogCallback. Any other
 * kind sets a shared flag and sends a fixed selection to a navigator.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import alerts.createAlertDialog
import com.prirerex.lite.vibe.app.R
import app.ui3.SelectionCallback as Navigator
import app.util7.UiHelper.getColor
import app.util7.UiHelper.getString
import StringDecoder.StringDecoder

class DialogClickListener(
    private val target: Any,
    private val kind: Int,
    private val context: Any,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch casts the fields to the types its kind needs, so a mismatched combination
        // throws ClassCastException on click.
        when (kind) {
            0 -> {
                val popupWindow = target as PopupWindow
                val ctx = context as Context
                val callback = payload as CallbackHolder.DismissCallback?
                val colorPrimary = getColor(R.color.fmb)
                popupWindow.dismiss()
                createAlertDialog(ctx, getString(R.string.q_8), null, InvokeCallbackAction(callback), colorPrimary)
            }

            1 -> {
                val textRef = target as kotlin.jvm.internal.Ref.ObjectRef<String>
                val activity = context as DialogCallback
                val dialog = payload as Dialog
                // Empty text is not forwarded, but the dialog is still dismissed below.
                if (textRef.element.isNotEmpty()) {
                    activity.onTextConfirmed(dialog, textRef.element)
                }
                dialog.dismiss()
            }

            else -> {
                val processedRef = target as kotlin.jvm.internal.Ref.BooleanRef
                val navigator = context as Navigator
                val dialog = payload as Dialog
                processedRef.element = true
                navigator.onSelect(StringDecoder.decode("aalst"))
                dialog.dismiss()
            }
        }
    }
}

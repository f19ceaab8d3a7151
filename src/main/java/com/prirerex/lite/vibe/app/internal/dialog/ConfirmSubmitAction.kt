/*
 * Click handler that dismisses a dialog and, when showToast is set, shows an alert whose text
 * depends on two shared flags; confirming the alert runs a SubmitResultAction. The flags are Ref
 * holders, so their values are read at click time rather than when the action is built.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.ui.dialog.AlertDialogs

class ConfirmSubmitAction(
    private val dialog: Dialog,
    private val showToast: Boolean,
    private val firstFlag: Ref.BooleanRef,
    private val secondFlag: Ref.BooleanRef,
    private val context: Context,
    private val userId: String,
    private val token: String,
    private val sessionId: String,
    private val scope: CoroutineScope,
    private val startTime: Long?,
    private val endTime: Long?,
    private val onResult: (Boolean) -> Unit
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        if (showToast) {
            // Incomplete unless both flags are true: true and false gives incomplete, true and
            // true gives complete. The same value picks the message and is passed on to
            // SubmitResultAction.
            val incomplete = !firstFlag.element || !secondFlag.element
            val msg = if (incomplete) context.getString(R.string.qeh) else context.getString(R.string.qej)
            AlertDialogs.createAlertDialog(
                context,
                msg,
                null,
                SubmitResultAction(
                    incomplete,
                    userId,
                    token,
                    sessionId,
                    scope,
                    startTime,
                    endTime,
                    onResult
                )
            )
        }
    }
}

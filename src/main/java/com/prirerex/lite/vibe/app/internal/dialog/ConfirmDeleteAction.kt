/*
 * Click handler that dismisses a dialog and, when showToast is set, opens a follow-up alert with a
 * string resource message. Confirming that alert runs an UploadFeedbackAction carrying the user
 * id, token, session id, scope and time range.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineScope
import app.ui.dialog.AlertDialogs

internal class ConfirmDeleteAction(
    private val dialog: Dialog,
    private val showToast: Boolean,
    private val context: Context,
    private val userId: String,
    private val token: String,
    private val sessionId: String,
    private val scope: CoroutineScope,
    private val startTime: Long?,
    private val endTime: Long?
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        // With showToast false the click only dismisses the dialog; no alert appears and nothing
        // is reported.
        if (showToast) {
            val msg = context.getString(R.string.qef)
            AlertDialogs.createAlertDialog(
                context,
                msg,
                null,
                UploadFeedbackAction(
                    userId,
                    token,
                    sessionId,
                    scope,
                    startTime,
                    endTime
                )
            )
        }
    }
}

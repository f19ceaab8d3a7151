@file:JvmName("AlertDialogExt")

package alerts

import android.content.Context
import app.ui.dialog.AlertDialogs
import app.ui14.RtlDialog

/**
 * The app's confirmation dialog with a given confirm-button colour: [title] and [message] (a null
 * one is hidden), a confirm button that runs [onConfirm] in [confirmColor], and a cancel button that
 * only dismisses. Gravity, labels and cancelable stay at AlertDialogs.show's defaults.
 */
fun createAlertDialog(
    context: Context,
    title: String?,
    message: String?,
    onConfirm: () -> Unit,
    confirmColor: Int,
): RtlDialog = AlertDialogs.show(context, title, message, onConfirm, confirmColor, null, null, null, COLOR_GIVEN)

/** showCancel, cancelable, messageGravity, onCancel and confirmText at their defaults; confirmColor given. */
private const val COLOR_GIVEN = 0x20 or 0x40 or 0x80 or 0x100 or 0x200

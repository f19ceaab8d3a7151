@file:JvmName("AlertDialogExt")

package app.dispatch3

import android.content.Context
import app.ui.dialog.AlertDialogs
import app.ui14.RtlDialog

/**
 * Shows the app's confirmation dialog: [title] and [message] (a null one is hidden), a confirm
 * button that dismisses the dialog and runs [onConfirm], and a cancel button that only dismisses.
 * Every other choice (colour, gravity, labels, cancelable) is AlertDialogs.show's default, which
 * is what the default mask below selects. Returns the dialog, shown unless the activity is
 * finishing.
 */
fun createAlertDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    onConfirm: () -> Unit,
): RtlDialog = AlertDialogs.show(context, title, message, onConfirm, 0, null, null, null, ALL_DEFAULTS)

/** confirmColor, showCancel, cancelable, messageGravity, onCancel and confirmText at their defaults. */
private const val ALL_DEFAULTS = 0x10 or 0x20 or 0x40 or 0x80 or 0x100 or 0x200

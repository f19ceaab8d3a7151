package widget

import android.app.AlertDialog
import android.content.Context

/**
 * A yes/no confirmation: [message] with a confirm and a cancel button; each runs its action and
 * closes the dialog.
 */
class ConfirmDialog(
    context: Context,
    message: CharSequence,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) : AlertDialog(context) {

    init {
        setMessage(message)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> onConfirm() }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> onCancel() }
    }
}

package prompts

import android.content.Context
import widget.ConfirmDialog

/** Builds the app's confirmation dialogs. */
object ConfirmDialogs {

    /** A confirmation asking [message]; [onConfirm] or [onCancel] runs with the button pressed. */
    @JvmStatic
    fun create(context: Context, message: CharSequence, onConfirm: () -> Unit, onCancel: () -> Unit): ConfirmDialog =
        ConfirmDialog(context, message, onConfirm, onCancel)
}

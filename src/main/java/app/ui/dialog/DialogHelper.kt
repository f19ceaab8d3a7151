package app.ui.dialog

import android.content.Context
import app.ui14.RtlDialog

/**
 * Confirmation dialogs built on [AlertDialogs.show].
 */
object DialogHelper {

    /**
     * [title] and [message] (a null one is hidden), a confirm button running [confirm] and a cancel
     * button running [cancel]; the dialog is cancelable and keeps the default colour, gravity and
     * confirm label.
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        confirm: () -> Unit,
        cancel: () -> Unit,
    ): RtlDialog = AlertDialogs.show(context, title, message, confirm, 0, null, cancel, null, WITH_CANCEL)

    /** The same dialog where cancelling only closes it (the icon switcher's confirmation). */
    @JvmStatic
    fun createAlertDialog(context: Context, title: String?, message: String?, onConfirm: () -> Unit): RtlDialog =
        createAlertDialog(context, title, message, onConfirm, {})

    /** confirmColor, showCancel, cancelable, messageGravity and confirmText at their defaults; onCancel given. */
    private const val WITH_CANCEL = 0x10 or 0x20 or 0x40 or 0x80 or 0x200
}

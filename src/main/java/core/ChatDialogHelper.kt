package core

import android.app.Dialog

/** The dialogs a chat page opened, so they can be closed together when the page goes away. */
class ChatDialogHelper {
    private val dialogs = ArrayList<Dialog>()

    /** Shows [dialog] and keeps it until [dismissAll]. */
    fun show(dialog: Dialog) {
        dialogs.add(dialog)
        dialog.show()
    }

    /** Dismisses every kept dialog that is still showing and forgets them all. */
    fun dismissAll() {
        for (dialog in dialogs) {
            if (dialog.isShowing) dialog.dismiss()
        }
        dialogs.clear()
    }
}

package dialogs

import android.app.Dialog

/**
 * Shows the room's dialogs one at a time: a dialog shown while another is up waits in
 * [queuedDialogs] and comes up when the shown one is dismissed. The room screen empties both lists
 * when it closes.
 */
object DialogManager {

    @JvmField
    val activeDialogs: MutableList<Dialog> = ArrayList()

    @JvmField
    val queuedDialogs: MutableList<Dialog> = ArrayList()

    /** Shows [dialog] now, or after the ones already up ([tag] names it in the queue's logs; may be null). */
    @JvmStatic
    fun show(dialog: Dialog, tag: String?) {
        if (activeDialogs.isNotEmpty()) {
            queuedDialogs.add(dialog)
            return
        }
        present(dialog)
    }

    private fun present(dialog: Dialog) {
        activeDialogs.add(dialog)
        dialog.setOnDismissListener {
            activeDialogs.remove(dialog)
            if (activeDialogs.isEmpty() && queuedDialogs.isNotEmpty()) {
                present(queuedDialogs.removeAt(0))
            }
        }
        dialog.show()
    }
}

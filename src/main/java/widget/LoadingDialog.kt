package widget

import popupview.PopupHandle

/**
 * The room's floating loading popup, as the room tasks (ShowLoadingTask, RoomExitTask, SessionTask)
 * reach it through [dialogs.DialogRegistry]: shown and hidden like any popup ([PopupHandle]), and
 * cancelled when the room it waited for is given up.
 */
interface LoadingDialog : PopupHandle {
    fun cancel()
}

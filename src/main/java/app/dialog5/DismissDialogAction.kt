/*
 * Closes the host's lazyDialog, if one exists, when a request fails; the ErrorInfo is ignored.
 */
package app.dialog5

import app.error.ErrorInfo

/**加载失败操作*/
class DismissDialogAction(private val host: RoomBottomSheet) : Function1<ErrorInfo, Unit> {
    override fun invoke(p1: ErrorInfo) {
        host.lazyDialog?.dismiss()
    }
}

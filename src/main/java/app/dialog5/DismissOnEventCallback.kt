/*
 * Failure callback that closes the owner's dialog and ignores the error details.
 */
package app.dialog5

import app.error.ErrorInfo

/**
 * 请求失败回调：关闭弹窗
 */
class DismissOnEventCallback(private val owner: RoomBottomSheet) : (ErrorInfo?) -> Unit {
    override fun invoke(error: ErrorInfo?) {
        owner.dialog?.dismiss()
    }
}

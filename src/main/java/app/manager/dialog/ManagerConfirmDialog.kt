package app.manager.dialog

import android.app.Dialog
import android.content.Context
import com.netease.nim.base.common.dialog.EasyAlertDialogHelper
import com.prirerex.lite.vibe.app.R

/**
 * The room's confirm before making a user a room manager, or (when [isManager]) removing them:
 * an OK / Cancel alert (the alert helper's); OK runs [onConfirm]. Not shown yet: the caller calls show().
 */
object ManagerConfirmDialog {
    @JvmStatic
    fun create(context: Context, isManager: Boolean, onConfirm: () -> Unit): Dialog {
        val message = context.getString(
            if (isManager) R.string.room_manager_remove_confirm else R.string.room_manager_set_confirm
        )
        return EasyAlertDialogHelper.createOkCancelDiolag(context, "", message, true,
            object : EasyAlertDialogHelper.OnDialogActionListener {
                override fun doCancelAction() {
                }

                override fun doOkAction() {
                    onConfirm()
                }
            })
    }
}

/*
 * Click handler that reads the room's pinned flag and shows one of two confirm dialogs. The
 * confirm action of each dialog sets the flag to the opposite value.
 */
package app.chat2

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity
import com.prirerex.lite.vibe.app.R
import app.dispatch3.createAlertDialog

/**
 * 根据当前状态弹出对应的确认框。
 */
class GroupNotifyToggleClickHandler(private val activity: GroupChatSettingActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        // Nothing happens while the group info, the room or the flag is missing.
        val currentStatus = activity.viewModel.groupInfo.value?.room?.pinned ?: return
        // Example: when pinned is false, the first dialog shows, and confirming runs the on
        // action, which sets pinned to true.
        if (!currentStatus) {
            createAlertDialog(
                activity,
                title = activity.getString(R.string.qx7),
                message = activity.getString(R.string.qxd),
                onConfirm = GroupNotifyOnAction(activity)
            )
        } else {
            createAlertDialog(
                activity,
                title = activity.getString(R.string.jmk),
                message = activity.getString(R.string.jmr),
                onConfirm = GroupNotifyOffAction(activity),
            )
        }
    }
}

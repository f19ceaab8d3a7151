/*
 * Click handler that asks for confirmation before clearing the current group's chat history. It
 * passes the room id to the clear action that runs on confirm.
 */
package app.chat2

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity
import com.prirerex.lite.vibe.app.R
import app.dispatch3.createAlertDialog

/**
 * 清空聊天记录前的确认对话框。
 */
class ClearChatHistoryClickHandler(private val activity: GroupChatSettingActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        // If the group info or room has not loaded, no dialog is shown.
        val id = activity.viewModel.groupInfo.value?.room?.id ?: return
        createAlertDialog(
            activity,
            title = activity.getString(R.string.q_g),
            message = activity.getString(R.string.q_n),
            onConfirm = ClearChatHistoryAction(id),
        )
    }
}

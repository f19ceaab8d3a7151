/*
 * Click handler that lets only the group owner open the group info edit dialog. The room icon is
 * passed in the dialog's arguments under a fixed key.
 */
package app.chat2

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import androidx.core.os.bundleOf
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity
import com.prirerex.lite.vibe.app.internal.dialog.GroupInfoEditDialog
import app.ids.MemberRole

/**
 * 群主点击后弹出群信息编辑对话框。
 */
class GroupOwnerEditDialogHandler(private val activity: GroupChatSettingActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        // Returns silently when the group info or the user's role has not loaded; any other role
        // falls through and does nothing.
        val role = activity.viewModel.groupInfo.value?.userInfo?.role ?: return

        if (role == MemberRole.GROUP_ROLE_OWNER) {
            val fragmentManager = activity.supportFragmentManager
            // An absent icon is replaced by a decoded default, so the argument is never null.
            val icon = activity.viewModel.groupInfo.value?.room?.icon ?: StringDecoder2.decode("")
            // The isStateSaved check skips showing once the activity has saved its state, because
            // committing the show then would throw.
            val tag = StringDecoder2.decode("CoaeGNnuFnthaaermrhCmgegapt")
            // 避免重复弹出同一个对话框
            if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(tag) == null) {
                val dialog = GroupInfoEditDialog()
                dialog.arguments = bundleOf(StringDecoder2.decode("kep_getm_yurcaneroru_n") to icon)
                dialog.show(fragmentManager, tag)
            }
        }
    }
}

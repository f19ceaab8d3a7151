package com.prirerex.lite.vibe.app.internal.activity

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sheet of actions on one group member that GroupChatSettingActivity opens when a member card
 * is tapped: chat with the member (openChat, handed the member's id) and, for the group's owner,
 * select the member (onAction(true)). The group id is the group the member is acted on in.
 */
object MemberActionSheet {

    fun showMemberActions(
        context: Context,
        scope: CoroutineScope,
        groupId: String,
        targetId: String,
        isOwner: Boolean,
        title: String,
        openChat: (String) -> Unit,
        onAction: (Boolean) -> Unit,
    ) {
        if (groupId.isEmpty() || targetId.isEmpty()) return
        scope.launch(Dispatchers.Main) {
            val labels = if (isOwner) {
                arrayOf(context.getString(R.string.group_member_chat), context.getString(R.string.group_member_select))
            } else {
                arrayOf(context.getString(R.string.group_member_chat))
            }
            AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels) { dialog, which ->
                    dialog.dismiss()
                    if (which == 0) openChat(targetId) else onAction(true)
                }
                .show()
        }
    }
}

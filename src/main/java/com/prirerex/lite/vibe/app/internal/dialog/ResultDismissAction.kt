/*
 * When given a chat message, the action opens the invite dialog for that message's user and then
 * closes the relationship dialog that owns it.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import im.message.ChatMessage
import app.popup2.InviteDialogFragment

internal class ResultDismissAction(@JvmField val fragment: RelationshipTypeDialogFragment) : (ChatMessage) -> Unit {
    override fun invoke(item: ChatMessage) {
        // The parent manager hosts the new dialog, so it is not owned by the dialog that closes
        // next; a null source is passed as empty.
        InviteDialogFragment.Launcher.show(
            fragment.parentFragmentManager,
            fragment.findRelationship(),
            item.userId,
            fragment.source ?: ""
        )
        fragment.dismiss()
    }
}

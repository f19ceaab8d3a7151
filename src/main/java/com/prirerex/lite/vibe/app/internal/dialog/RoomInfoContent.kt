/*
 * Renders the popup's HTML body and title from the owner's arguments, and draws nothing when none
 * exist. The close and jump callbacks are remembered per owner and row.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun RoomInfoContent(owner: RoomInfoDialogFragment) {
    val row = owner.argsProvider ?: return

    DialogContent(
        htmlContent = row.html_content,
        title = row.content,
        onClose = remember(owner) { DismissCallback(owner) },
        onJump = remember(row, owner) { OpenLinkAction(row, owner) },
    )
}

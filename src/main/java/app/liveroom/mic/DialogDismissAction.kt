/*
 * Closes the bottom list dialog and clears the presenter's action sheet reference.
 */
package app.liveroom.mic

import app.ui.dialog.BottomListDialog

// ── xPT/DialogDismissAction.kt ──────────────────────────────────────────

/**
 * 卡片对话框关闭处理 — 关闭对话框并清除引用
 */
class DialogDismissAction(
    val dialog: BottomListDialog,
    val presenter: LiveMicPresenter
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // The reference is cleared after dismissing, so the presenter no longer holds the closed
        // dialog.
        presenter.actionSheetRef = null
    }
}

package tasks

import app.chat.input.AudioCallPanel

/**
 * Puts [text] into the chat input once the input view is attached (posted on the view) and moves
 * the cursor to its end. [index] tells which of the page's posted input actions this is; the
 * chat page posts 3, the initial text it was opened with.
 */
class PanelTextRunnable(
    private val index: Int,
    private val panel: AudioCallPanel,
    private val text: String,
) : Runnable {
    override fun run() {
        val input = panel.inputView ?: return
        if (text.isEmpty()) return
        input.setText(text)
        input.setSelection(input.text?.length ?: 0)
    }
}

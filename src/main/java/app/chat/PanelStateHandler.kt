package app.chat

/**
 * The input panel's "more" button (AudioCallPanel's onMoreClick): the panel expands, and the page
 * keeps the latest message in view (ChatFragment3.onInputPanelExpand).
 */
class PanelStateHandler(private val fragment: ChatFragment3) : () -> Unit {
    override fun invoke() {
        fragment.onInputPanelExpand()
    }
}

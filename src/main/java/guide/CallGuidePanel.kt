package guide

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.chat.ChatFragment3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The chat page's call guide in the header [layout]: shown while [visible] says so (non-empty
 * replies, guide not dismissed, chat not locked, no greeting), hidden otherwise. The quick
 * [replies] are kept for the page; [onReply] sends the one tapped.
 */
class CallGuidePanel(
    val layout: ConstraintLayout,
    private val fragment: ChatFragment3,
    val onReply: (String) -> Unit,
    val replies: StateFlow<List<String>>,
    visible: Flow<Boolean>,
) {
    init {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            visible.collect { shown ->
                layout.visibility = if (shown) View.VISIBLE else View.GONE
            }
        }
    }

    /** Sends reply [index] of the current list; an index outside it does nothing. */
    fun reply(index: Int) {
        val text = replies.value.getOrNull(index) ?: return
        onReply(text)
    }
}

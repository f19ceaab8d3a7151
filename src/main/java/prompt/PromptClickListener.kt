package prompt

import android.view.View
import app.adapter.ContentAdapterBase
import app.call.dialog.CallChatFragment

/** A tap on a call chat prompt sends its text as an automatic (not typed) message; [source] names the prompt list. */
class PromptClickListener(
    private val chat: CallChatFragment,
    val source: Int,
) : ContentAdapterBase.OnItemClickListener {
    override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
        val text = adapter.getItem(position) as? String ?: return
        chat.sendText(text, false)
    }
}

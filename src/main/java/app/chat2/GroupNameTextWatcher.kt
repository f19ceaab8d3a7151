/*
 * Text watcher that turns edits into a member search. After each change, the trimmed text becomes
 * the activity's search query, the full list is collapsed, and the members are filtered again.
 */
package app.chat2

import StringDecoder.StringDecoder as StringDecoder2
import android.text.Editable
import android.text.TextWatcher
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity

class GroupNameTextWatcher(private val activity: GroupChatSettingActivity) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val query = editable?.toString()?.trim() ?: StringDecoder2.decode("")
        // Skips refiltering when only surrounding whitespace changed, because the trimmed query is
        // then the same.
        if (query == activity.searchQuery) {
            return
        }
        activity.searchQuery = query
        activity.showAll = false
        activity.filterMembers()
    }
}

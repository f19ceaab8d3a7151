/*
 * Confirm action that logs an analytics event with the current group id. It then sets the group's
 * pinned state to false in a coroutine on the view model scope.
 */
package app.chat2

import app.message2.AnalyticsTracker as BiLoggerUtils
import androidx.lifecycle.viewModelScope
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.launch

class GroupNotifyOffAction(private val activity: GroupChatSettingActivity) : () -> Unit {

    override fun invoke() {
        val event = StringDecoder2.decode("uog_rpabunn")
        val groupId = activity.viewModel.currentGroupId()?.toString()
        // A missing group id is logged as a decoded default rather than skipped.
        BiLoggerUtils.logEvent(event, groupId ?: StringDecoder2.decode(""))
        with(activity.viewModel) {
            viewModelScope.launch {
                updatePinned(false)
            }
        }
    }
}

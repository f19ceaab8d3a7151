/*
 * Confirm action that calls the view model's quitGroup in a coroutine on the view model scope.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.launch

class GroupRefreshAction(private val activity: GroupChatSettingActivity) : () -> Unit {

    override fun invoke() {
        with(activity.viewModel) {
            viewModelScope.launch {
                quitGroup()
            }
        }
    }
}

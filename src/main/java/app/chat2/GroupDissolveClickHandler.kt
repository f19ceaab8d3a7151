/*
 * Click handler that calls the activity's dissolveGroup inside a coroutine tied to the activity
 * lifecycle, with no confirmation step.
 */
package app.chat2

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class GroupDissolveClickHandler(private val activity: GroupChatSettingActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        // Does nothing until group info with a room id has loaded.
        activity.viewModel.groupInfo.value?.room?.id?.let { teamId ->
            activity.lifecycleScope.launch {
                activity.dissolveGroup(teamId)
            }
        }
    }
}

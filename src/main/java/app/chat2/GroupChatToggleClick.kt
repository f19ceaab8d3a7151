/*
 * Click handler that flips the group-setting activity's showAll flag and then calls filterMembers.
 */
package app.chat2

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity

class GroupChatToggleClick(val activity: GroupChatSettingActivity) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        activity.showAll = !activity.showAll
        activity.filterMembers()
    }
}

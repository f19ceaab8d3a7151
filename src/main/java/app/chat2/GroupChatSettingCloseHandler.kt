/*
 * Click handler that closes the group chat settings screen by finishing its activity.
 */
package app.chat2

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity

class GroupChatSettingCloseHandler(private val activity: GroupChatSettingActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        activity.finish()
    }
}

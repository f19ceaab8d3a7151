package app.live.ui

import app.live.model2.UserTabType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prirerex.lite.vibe.app.R

/**
 * Titles the room user dialog's tabs (RoomTabDialog; declared nowhere in the tree): each tab gets the title of the
 * UserTabType at its position, the same list the pager builds its pages from; the dialog's tab listener then applies
 * the selected/unselected font to that text.
 */
class TabTitleStrategy(
    private val tabs: List<UserTabType>,
    private val dialog: RoomTabDialog,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val type = tabs.getOrNull(position) ?: return
        tab.text = dialog.getString(
            when (type) {
                UserTabType.RECENT_CHAT -> R.string.room_user_tab_recent_chat
                UserTabType.FOLLOWER -> R.string.room_user_tab_follower
                UserTabType.FANS -> R.string.room_user_tab_fans
            }
        )
    }
}

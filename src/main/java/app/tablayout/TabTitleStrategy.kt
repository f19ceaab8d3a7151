package app.tablayout

import app.chat.list.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The home screen's tab titles: tab [position] shows the title of HomeFragment.tabTitleIds at that position. */
class TabTitleStrategy(private val fragment: HomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val titleId = HomeFragment.tabTitleIds.getOrNull(position) ?: return
        tab.setText(titleId)
    }
}

package app.live4

import android.widget.TextView
import app.chat.filter.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo

/**
 * Gives each theme tab its custom view (the theme's name on the tab background) in the plain style
 * of [LiveTabFragment.applyTabStyle]; [TabSelectedListener] highlights the selected one. Only kind 0
 * (the live tab's theme tabs) is constructed.
 */
internal class TabConfigurator(
    private val kind: Int,
    private val host: BaseFragment,
    private val themes: List<PrivateRoomThemeInfo>?
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = host.layoutInflater.inflate(R.layout.item_live_theme_tab, null)
        val label = view.findViewById<TextView>(R.id.obh)
        label?.text = themes?.getOrNull(position)?.themeName
        LiveTabFragment.applyTabStyle(view.findViewById(R.id.h_q), label)
        tab.customView = view
    }
}

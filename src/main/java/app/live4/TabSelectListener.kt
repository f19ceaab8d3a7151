package app.live4

import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab

/** A newly selected party-wall tab loads its content (cached rows first, then the list). */
internal class TabSelectListener(private val host: PartyWallFragment) : (LiveThemeSubTab) -> Unit {
    override fun invoke(tab: LiveThemeSubTab) {
        host.loadTabContent()
    }
}

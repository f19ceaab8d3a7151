package cache

import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab
import com.prirerex.lite.vibe.app.lib_commons.model.PartyWallItemInfo

/**
 * The party wall's rows and banners per tab, so switching back to a tab shows what it had and
 * load-more knows the last page fetched. A tab's key is its tag and game id.
 */
class PartyCacheStore {

    /** The pages fetched for each tab key. */
    val pages = HashMap<String, Page>()

    /** The banner rows of each tab key (null until its banner request answered). */
    val banners = HashMap<String, List<Any>?>()

    /** The rows cached for [tab], null when none were fetched. */
    fun getItems(tab: LiveThemeSubTab): List<PartyWallItemInfo>? = pages[keyOf(tab)]?.items

    /** The sub-tab that was selected when the wall last started a refresh (nothing in the tree reads it yet). */
    var savedTab: LiveThemeSubTab? = null

    /** Keeps [tab] as the selected sub-tab (the refresh listener stores it before the reload starts). */
    fun save(tab: LiveThemeSubTab) {
        savedTab = tab
    }

    /** Drops [tab]'s cached rows (a first-page load replaces them). */
    fun clear(tab: LiveThemeSubTab) {
        pages.remove(keyOf(tab))
    }

    /** One tab's rows so far, the last page number fetched and whether the server has more. */
    class Page(items: List<PartyWallItemInfo>?) {
        val items: MutableList<PartyWallItemInfo> = ArrayList(items.orEmpty())
        var page: Int = 1
        var hasMore: Boolean = false
    }

    companion object {
        @JvmStatic
        fun keyOf(tab: LiveThemeSubTab): String = tab.getTabTag() + tab.transParams?.gameId.orEmpty()
    }
}

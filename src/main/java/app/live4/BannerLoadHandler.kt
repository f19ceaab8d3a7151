/*
 * Applies a loaded banner list for one tab: it caches or removes the list, patches the banner row
 * in the cached items and, if that tab is selected, in the displayed items, then logs the time
 * since startTime.
 */
package app.live4

import app.analytics4.EventLogger
import StringDecoder.StringDecoder
import cache.PartyCacheStore as PartyCache
import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab
import com.prirerex.lite.vibe.app.lib_commons.model.PartyWallItemInfo

internal class BannerLoadHandler(
    private val fragment: PartyWallFragment,
    private val tab: LiveThemeSubTab,
    private val startTime: Long
) : Function1<List<Any>?, Unit> {
    override operator fun invoke(list: List<Any>?) {
        val f = fragment
        val updatedStore = f.cacheStore
        val key = PartyCache.keyOf(tab)
        val banners = updatedStore.banners
        // A null list clears the tab's entry, while an empty list is still stored.
        if (list == null) {
            banners.remove(key)
        } else {
            banners[key] = list
        }
        val cached = f.cacheStore.getItems(tab)
        // The banner row is the item of type 1
        val bannerInList = cached?.find { it.type == 1 }
        bannerInList?.bannerData = list
        val adapterNow = f.tabAdapter
        // Shown data changes only if the loaded tab is still selected, so a late load for another
        // tab leaves the display alone.
        if (f.isSameTabTag(tab, adapterNow?.selectedTab())) {
            val itemsNow2 = f.partyAdapter.data
            val idx = itemsNow2.indexOfFirst { it.type == 1 }
            if (idx in itemsNow2.indices) {
                // A fresh list and item replace the old row rather than mutating it, keeping type,
                // userInfo and tagWidth.
                val newList = ArrayList(itemsNow2)
                val bannerItem = newList[idx]
                val copy = PartyWallItemInfo(
                    bannerItem.type,
                    bannerItem.userInfo,
                    bannerData = if (list != null) list.toList() else null
                ).apply { tagWidth = bannerItem.tagWidth }
                newList[idx] = copy
                f.setPartyItems(newList)
            }
        }
        // Only a non-null empty list gets the first outcome label; null and non-empty lists both
        // log the second one.
        if (list != null && list.isEmpty()) {
            EventLogger.logEvent(
                StringDecoder.decode("loda"),
                StringDecoder.decode("clhtawal_"),
                "${System.currentTimeMillis() - startTime}",
                StringDecoder.decode("fdnli: atoaa")
            )
        } else {
            EventLogger.logEvent(
                StringDecoder.decode("loda"),
                StringDecoder.decode("clhtawal_"),
                "${System.currentTimeMillis() - startTime}",
                StringDecoder.decode("success")
            )
        }
    }
}

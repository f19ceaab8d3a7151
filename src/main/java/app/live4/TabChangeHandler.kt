/*
 * Reacts to a switch between sub-tabs of the party wall. It takes the tab being left (p1, possibly
 * null) and the new tab (p2). It saves p1's first visible row in the fragment's shared cacheStore
 * under its cache key. It then shows p2's cached items and restores p2's saved scroll position, or
 * it loads content when nothing is cached. Last, it logs a tab event chosen from the fragment's
 * mode flags.
 */
package app.live4

import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.CallEventLogger
import app.analytics2.PageType
import app.analytics2.TabEventType
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder
import app.dispatch2.AppUtils
import app.vip.promotion.PartyCache
import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab
import kotlin.Function2

internal class TabChangeHandler(
    private val fragment: PartyWallFragment
) : Function2<LiveThemeSubTab?, LiveThemeSubTab, Unit> {
    override fun invoke(p1: LiveThemeSubTab?, p2: LiveThemeSubTab) {
        val f = fragment
        // Clears any refresh spinner left from the previous tab; the !! throws if refreshLayout is
        // null.
        f.refreshLayout!!.isRefreshing = false

        val cacheStore = f.cacheStore
        val newKey = PartyCache.keyOf(p2)
        // A tab with no cache entry defaults to page 1 and hasMore true, so an unseen tab is
        // treated as having content to fetch.
        val page = cacheStore.tabEntries[newKey]?.page ?: 1
        val cached = cacheStore.itemsFor(p2)
        val hasMore = cacheStore.tabEntries[newKey]?.hasMore ?: true
        LogModule.d(
            StringDecoder.decode("PlgyFrttaltmsirnaWeLa"),
            StringDecoder.decode("lez ss iit") + "${cached?.size}" +
                StringDecoder.decode(",:hsroaeM") + "$hasMore" +
                StringDecoder.decode(",:pguName") + "$page" +
                ",pegar:T" + "${p1?.transParams?.tag}" + StringDecoder.decode(",ba:t") + "${p2.transParams?.tag}"
        )

        // Save scroll position of the tab we are leaving
        val llm = f.partyList!!.layoutManager
        val isLinear = llm is LinearLayoutManager
        val map = cacheStore.scrollPositions
        if (isLinear) {
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is
            // visible, which the check below filters out.
            val firstVisible = (llm as LinearLayoutManager).findFirstVisibleItemPosition()
            // Position 0 is stored too so that an older position for this tab is replaced.
            if (firstVisible >= 0 && p1 != null) {
                val key = PartyCache.keyOf(p1)
                // An empty key is skipped, so tabs without a usable key never share one saved
                // position.
                if (key.isNotEmpty()) {
                    map[PartyCache.keyOf(p1)] = firstVisible
                    LogModule.d(
                        StringDecoder.decode("PDelaheantcaarobltCaCoTyrtr"),
                        StringDecoder.decode("rkdocr :yeee") + key + StringDecoder.decode(",so:p") + firstVisible
                    )
                }
            }
        }

        // Null and empty caches both take the else branch. That branch sets the items and fetches
        // only while hasMore is true.
        if (!cached.isNullOrEmpty()) {
            // If this tab has a cached resume position, apply it now
            val resumeIdx = map[PartyCache.keyOf(p2)] ?: 0
            // A saved position of 0 means the top, so no scroll is needed. A saved 12 puts item 12
            // at the top with no offset, and this happens before the cached items are set.
            if (resumeIdx > 0) {
                (if (isLinear) llm as LinearLayoutManager else null)
                    ?.scrollToPositionWithOffset(resumeIdx, 0)
            }
            f.setPartyItems(cached)
        } else {
            f.setPartyItems(cached)
            if (hasMore) f.loadTabContent()
        }
        val tabName = p2.transParams?.tagName ?: StringDecoder.decode("")
        // The first matching branch wins. In follow-room mode with a follow tab, FOLLOW_TAB is
        // logged even for a current interviewee user.
        val eventKey = when {
            f.followRoomMode && f.hasFollowTab -> TabEventType.FOLLOW_TAB.key()
            AppUtils.isCurrentUserInterviewee() -> TabEventType.ANCHOR_LIVE_TAB.key()
            f.hasFollowTab -> TabEventType.PHOTO_TAB.key()
            else -> TabEventType.PARTY_TAB.key()
        }
        // The last argument joins the page key and the tab name with "-", so page key P and tab
        // "T" give "P-T".
        CallEventLogger.logCallEvent(
            eventKey,
            PageType.PARTY_WALL.key(),
            tabName,
            PageType.PARTY_WALL.key() + "-" + tabName
        )
    }
}

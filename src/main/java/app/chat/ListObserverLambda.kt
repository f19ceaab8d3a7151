/*
 * Handles a fresh gift list for the panel. It reloads cached tabs, hides the animation container,
 * stores the list, then syncs the adapter's tab and selected position and clears the empty state.
 */
package app.chat

import app.dispatch3.DispatchTask
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView

internal class ListObserverLambda(
    private val gift: GiftPanelFragment
) : (List<Any>) -> Unit {

    override fun invoke(newList: List<Any>) {
        val list = newList
        val fragment = gift
        fragment.loadTabsFromCache()
        fragment.animationContainer?.setVisibleOrGone(false)
        fragment.animationContainer?.findViewById<SVGAImageView>(R.id.o8z)?.vz()
        fragment.giftList = list
        val tab = fragment.currentTab
        fragment.giftAdapter.selectedTab = tab
        fragment.giftAdapter.selectPosition(GiftPanelFragment.selectedGiftPosition(fragment, tab))
        fragment.updateEmptyState(null)
        // Without a selected gift id it selects by the stored index at once; otherwise it posts
        // DispatchTask(fragment, 7) to the tab recycler.
        if (fragment.selectedGiftId.isNullOrBlank()) {
            fragment.selectGift(fragment.selectedGiftIndex)
        } else {
            fragment.giftTabRecycler?.post(DispatchTask(fragment, 7))
        }
    }
}

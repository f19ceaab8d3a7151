package app.live4

import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.ActionRunnable
import app.photowall.HomeFragment

/**
 * The party wall's tab strip: while the user drags the strip sideways, the home pager around the
 * wall stops taking swipes (so the drag scrolls the tabs, not the pages); when the strip comes to
 * rest, the tree's ActionRunnable kind 4 gives the pager its swipes back. A pager whose swipes were
 * already off is left as it was. Nothing happens when the wall is not inside the home pager.
 */
internal class TabScrollListener(private val fragment: PartyWallFragment) : RecyclerView.OnScrollListener() {

    /** True while this listener holds the pager's swipes off. */
    private var pagerLocked = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val pager = (fragment.parentFragment as? HomeFragment)?.viewPager ?: return
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (pager.isUserInputEnabled) {
                pager.isUserInputEnabled = false
                pagerLocked = true
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && pagerLocked) {
            pagerLocked = false
            recyclerView.post(ActionRunnable(fragment, 4))
        }
    }
}

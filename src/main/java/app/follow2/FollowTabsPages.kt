package app.follow2

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import res.AppStrings
import scene.TabEventReporter

/**
 * The follow screen's tab strip width: as wide as its tabs (nothing in the tree gives another width),
 * which leaves the filter and search buttons their room.
 */
internal fun tabWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * True while the page is on screen (between its onResume and onPause): the follow pages hold a loaded
 * list back until then and report exposure only then.
 */
internal val BaseFragment.initialized: Boolean
    get() = visible

/** Creates the follow screen's page for the tab named [tabName]: the followed users' list. */
class TabFragmentCreator(val tabName: String) : () -> Fragment {
    override fun invoke(): Fragment = FollowGirlFragment()
}

/** The follow screen's pager: each page selection reports that tab's entry. */
class AvatarTag(private val fragment: FollowTabsFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val titleRes = fragment.tabTitles.getOrNull(position) ?: return
        TabEventReporter.report(AppStrings.nameOf(titleRes))
    }
}

package app.calendar

import androidx.fragment.app.Fragment
import app.core4.GiftViewModel

/**
 * One page of the home pager: the tab it stands for ([source]) and the factory that creates the
 * tab's fragment each time the pager asks for it (HomeTabsController.TabPagerAdapter).
 */
class TabItemSupplier(
    val source: GiftViewModel,
    private val factory: () -> Fragment,
) : () -> Fragment {

    /** Stable pager id of the page: the tab's place among all tabs, so a tab keeps its id when others move. */
    val itemId: Long
        get() = source.ordinal().toLong()

    override fun invoke(): Fragment = factory()
}

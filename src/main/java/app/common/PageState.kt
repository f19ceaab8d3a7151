package app.common

/**
 * The number of the page on screen, as the rank notice asks it (page 6, pages 7/8/44/40, other
 * pages pick which rank is shown). Nothing in the tree sets [currentPage] yet: it stays -1 (no
 * page), so the notice shows the default rank.
 */
object PageState {
    @JvmStatic
    var currentPage: Int = -1

    /** Whether [page] is on screen. */
    @JvmStatic
    fun isPage(page: Int): Boolean = currentPage == page

    /** Whether any of [pages] is on screen. */
    @JvmStatic
    fun isAnyPage(vararg pages: Int): Boolean = currentPage in pages
}

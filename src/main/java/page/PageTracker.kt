package page

/**
 * Keeps the page on screen as the party/follow walls report it when they are shown: the page, the
 * home tab, the module and the tab's tag (its game id when it has one). The last report stays
 * readable for the analytics sent while the page is shown.
 */
object PageTracker {

    @Volatile var currentPage: String? = null
        private set
    @Volatile var currentTab: String? = null
        private set
    @Volatile var currentModule: String? = null
        private set
    @Volatile var currentTag: String? = null
        private set

    @JvmStatic
    fun onPageShow(page: String, tab: String, module: String, tag: String) {
        currentPage = page
        currentTab = tab
        currentModule = module
        currentTag = tag
    }
}

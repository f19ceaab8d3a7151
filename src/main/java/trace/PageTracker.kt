package trace

/** The last page the walls reported as shown (page.PageTracker), empty before any report. */
object PageTracker {
    @JvmStatic
    val lastPage: String
        get() = page.PageTracker.currentPage.orEmpty()

    /** [lastPage] as the room header reads it. */
    @JvmStatic
    fun currentPage(): String = lastPage
}

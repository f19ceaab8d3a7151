package app.locator.search

/**
 * The entry point SearchServiceHolder asks the application (or the ServiceLocator) for: it hands
 * out the search service.
 */
interface ServiceFactory {
    fun getSearchService(): Service
}

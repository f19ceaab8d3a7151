package app.locator.feed

/**
 * The entry point FeedServiceHolder asks the application (or the ServiceLocator) for: it hands
 * out the feed service.
 */
interface ServiceFactory {
    fun getFeedService(): FeedService
}

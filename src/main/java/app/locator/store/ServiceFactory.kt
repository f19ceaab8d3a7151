package app.locator.store

/**
 * The entry point StoreServiceHolder asks the application (or the ServiceLocator) for: it hands
 * out the relation store.
 */
interface ServiceFactory {
    fun getStoreService(): RelationApi
}

package app.locator.ads

/**
 * The entry point AdsServiceHolder asks the application (or the ServiceLocator) for: it hands out
 * the remote list source the upload screens search and upload through.
 */
interface ServiceFactory {
    fun getAdsService(): RemoteListSource
}

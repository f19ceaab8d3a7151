package analytics

/**
 * The analytics module's service, found through app.service.ServiceLocator (DatingApplication
 * registers it): what the app's analytics reports under, for the log lines of the login jobs.
 */
interface AnalyticsService {

    /** A one-line summary of the identity the analytics events carry (device id and app version). */
    fun getInfo(): String
}

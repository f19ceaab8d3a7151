package app.service

/**
 * The service lookup under the name its callers import: every lookup goes to [ServiceLocator],
 * which hands back what the app registered for the type (and throws for an unregistered one).
 */
object ServiceManager {
    @JvmStatic
    fun <T : Any> get(type: Class<T>): T = ServiceLocator.get(type)

    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T = ServiceLocator.get(type)
}

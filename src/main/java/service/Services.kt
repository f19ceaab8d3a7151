package service

import app.service.ServiceLocator

/**
 * The service lookup under the name its callers import: every lookup goes to
 * app.service.ServiceLocator, which hands back what the app registered for the type (and throws
 * for an unregistered one).
 */
object Services {
    @JvmStatic
    fun <T : Any> get(type: Class<T>): T = ServiceLocator.get(type)
}

package app.device

import kotlin.reflect.KClass

/**
 * Where log.api.Logger.LoggerFactory finds the logger the app installed: the registry held by
 * [instance], whose factory resolves a service by its type. While no holder is installed (or the
 * factory has no logger) the factory hands back the discarding logger.
 */
class LoggerHolder(val registry: Registry) {

    /** The services a holder resolves from. */
    class Registry(val factory: Factory)

    /** Builds or looks up the instance of a service type; null when it has none. */
    interface Factory {
        fun <T : Any> resolve(type: KClass<T>): T?
    }

    companion object {
        /** The installed holder; null until the app installs one. */
        @Volatile
        @JvmStatic
        var instance: LoggerHolder? = null
    }
}

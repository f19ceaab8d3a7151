package app.platform

import java.util.concurrent.ConcurrentHashMap

/**
 * Services kept under a name (LogoutTask asks for its logout listener this way). Nothing in the
 * tree registers one yet, so [get] answers null.
 */
object ServiceRegistry {
    private val services = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun register(name: String, service: Any) {
        services[name] = service
    }

    @JvmStatic
    fun get(name: String): Any? = services[name]
}

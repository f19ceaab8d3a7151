package app.service

import StringDecoder.StringDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's service registry: an implementation is registered under its interface, and callers
 * look it up by that interface (`ServiceLocator.get(Transport::class.java)`).
 *
 * An instance can be registered directly, or as a factory that makes it on the first lookup (the
 * instance is then kept and handed back on every later lookup).
 */
object ServiceLocator {

    private val instances = ConcurrentHashMap<Class<*>, Any>()
    private val factories = ConcurrentHashMap<Class<*>, () -> Any>()

    /** Registers [instance] as the implementation of [type], replacing any earlier one. */
    @JvmStatic
    fun <T : Any> register(type: Class<T>, instance: T) {
        factories.remove(type)
        instances[type] = instance
    }

    /** Registers a factory for [type]; it runs once, on the first lookup. */
    @JvmStatic
    fun <T : Any> registerFactory(type: Class<T>, factory: () -> T) {
        instances.remove(type)
        factories[type] = factory
    }

    /** Removes whatever is registered for [type]. */
    @JvmStatic
    fun unregister(type: Class<*>) {
        instances.remove(type)
        factories.remove(type)
    }

    @JvmStatic
    fun isRegistered(type: Class<*>): Boolean = instances.containsKey(type) || factories.containsKey(type)

    /**
     * Whether a user type is one of the three special (anchor) types, the check UserInfo.isSpecialUserType makes, for
     * callers that hold only the type (RankPanel's top-spender row).
     */
    @JvmStatic
    fun isSpecialUser(utype: String?): Boolean =
        utype.equals(StringDecoder.decode("t_noharc"), ignoreCase = false) ||
            utype.equals(StringDecoder.decode("c_noharc"), ignoreCase = false) ||
            utype.equals(StringDecoder.decode("l_noharc"), ignoreCase = false)

    /** The instance registered for [type], or null when none is. */
    @JvmStatic
    fun <T : Any> findService(type: Class<T>): T? {
        instances[type]?.let { return type.cast(it) }
        val factory = factories[type] ?: return null
        synchronized(this) {
            instances[type]?.let { return type.cast(it) }
            val made = factory()
            instances[type] = made
            factories.remove(type)
            return type.cast(made)
        }
    }

    /** The instance registered for [type]; throws IllegalStateException when none is. */
    @JvmStatic
    fun <T : Any> get(type: Class<T>): T =
        findService(type) ?: throw IllegalStateException("No service registered for " + type.name)

    inline fun <reified T : Any> get(): T = get(T::class.java)

    @JvmStatic
    fun <T : Any> getService(type: Class<T>): T = get(type)

    @JvmStatic
    fun <T : Any> resolve(type: Class<T>): T = get(type)

    @JvmStatic
    fun <T : Any> require(type: Class<T>): T = get(type)

    @JvmStatic
    fun <T : Any> load(type: Class<T>): T = get(type)

    /** Makes the instance of a factory-registered [type] now, so the first real lookup is quick. */
    @JvmStatic
    fun preload(type: Class<*>) {
        @Suppress("UNCHECKED_CAST")
        findService(type as Class<Any>)
    }
}

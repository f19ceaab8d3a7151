package inject

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * A scope of shared components: asking for a type gives the one instance this scope holds,
 * made with the type's no-argument constructor on first use.
 */
class ComponentScope {
    private val instances = ConcurrentHashMap<KClass<*>, Any>()

    /** The instance of [type] ([qualifier] and [params] are for components that take them; none here does). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>, qualifier: String?, params: Any?): T =
        instances.getOrPut(type) { type.java.getDeclaredConstructor().newInstance() } as T
}

/** The scopes a container holds; [rootScope] lives as long as the app. */
class ComponentRegistry {
    val rootScope = ComponentScope()
}

/** The app's component container. */
class ComponentContainer {
    val registry = ComponentRegistry()
}

package app.net

import android.app.Application
import app.service.ServiceLocator
import app.tracking.AvatarLoader

/**
 * Hands out the application's provider of a given type (what ResourceCache.fromApplication looks
 * up once it has found the Application behind a context).
 */
object HttpClient {

    /**
     * The application itself when it implements [type]; otherwise the instance registered for
     * [type] with [ServiceLocator] (which throws when none is registered).
     */
    @JvmStatic
    fun get(type: Class<*>, application: Application): Any {
        if (type.isInstance(application)) {
            return application
        }
        @Suppress("UNCHECKED_CAST")
        return ServiceLocator.get(type as Class<Any>)
    }

    /** Reports the analytics event [event] with the key/value [params] (the offline-resource reporter). */
    @JvmStatic
    fun report(event: String, params: Array<Pair<String, String>>) {
        AvatarLoader.report(event, *params)
    }
}

package routes

import java.util.concurrent.ConcurrentHashMap

/** Routes waiting for the home screen (by name); a screen removes its route once it has gone there. */
object PendingRoutes {
    @JvmField
    val routes: MutableMap<String, Any?> = ConcurrentHashMap()
}

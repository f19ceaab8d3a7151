package foreground

import java.util.concurrent.ConcurrentHashMap

/** The data of the call going on (by key); cleared when the user signs out or the home screen is released. */
object CallSession {
    @JvmField
    val current: MutableMap<String, Any> = ConcurrentHashMap()
}

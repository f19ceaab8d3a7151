package wsconfig

import com.prirerex.lite.vibe.app.repository.network.ConnectionUri
import com.prirerex.lite.vibe.app.repository.network.WebSocketUri

/**
 * Where the app's long connection goes: a host (a setting; this machine unless changed), the path
 * and whether the secure scheme is used.
 */
object SocketConfig {
    /** One address to connect to. */
    class Endpoint(val target: ConnectionUri)

    class Settings internal constructor() {
        @Volatile
        var host: String = DEFAULT_HOST

        @Volatile
        var path: String = ""

        @Volatile
        var secure: Boolean = false

        /** The address the connection uses now. */
        fun current(): Endpoint = Endpoint(WebSocketUri(host, path, secure))
    }

    const val DEFAULT_HOST = "127.0.0.1"

    private val settings = Settings()

    @JvmStatic
    fun get(): Settings = settings
}

package uri

import com.prirerex.lite.vibe.app.repository.network.HttpUri
import com.prirerex.lite.vibe.app.repository.network.WebSocketUri

/** Gives the server's websocket and HTTP addresses, each as a plain and a secure URI. */
interface UriSupplier {
    fun websocket(): UriPair<WebSocketUri>

    fun http(): UriPair<HttpUri>
}

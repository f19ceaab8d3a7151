package app.network

import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.repository.network.ConnectionUri
import com.prirerex.lite.vibe.app.repository.network.HttpUri

/**
 * Where the app's HTTP API is: the server host (system property `app.server.host`, this machine by
 * default) and port (`app.server.port`, 8080), the same setting the IM defaults
 * (DefaultServerLinks) read. Looked up through ServiceLocator, so the application registers one
 * at start.
 */
open class EndpointProvider {

    /** One address: [uri] is the base every API path is appended to. */
    class Endpoint(@JvmField val uri: ConnectionUri) {
        /** [uri] under the name the diagnostics start-up reads it by. */
        val baseUri: ConnectionUri get() = uri
    }

    /** The address the API calls use now (plain http to the configured host and port). */
    open fun getEndpoint(): Endpoint {
        val host = System.getProperty("app.server.host", "127.0.0.1")
        val port = Integer.getInteger("app.server.port", 8080)
        return Endpoint(HttpUri("$host:$port", "/", false))
    }

    /** [getEndpoint] under the name the diagnostics start-up calls it by. */
    fun getConfig(): Endpoint = getEndpoint()

    companion object {
        /** The registered provider (see the class comment). */
        @JvmStatic
        fun getInstance(): EndpointProvider = ServiceLocator.get(EndpointProvider::class.java)
    }
}

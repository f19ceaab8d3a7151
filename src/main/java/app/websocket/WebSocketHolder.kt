/*
 * Resolves the WebSocket service once, on first access, and caches it.
 */
package app.websocket

import api.ServiceType

object WebSocketHolder {

    val webSocket by lazy { ServiceType.WebSocket.resolve() }
}

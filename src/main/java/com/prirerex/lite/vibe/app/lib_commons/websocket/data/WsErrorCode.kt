package com.prirerex.lite.vibe.app.lib_commons.websocket.data

/**
 * Statuses the client gives a request itself, apart from the server's. ClientReject: the request
 * could not go out (no connection), so the sender may try again.
 */
enum class WsErrorCode(val code: Int) {
    ClientReject(-1),
}

package com.prirerex.lite.vibe.app.lib_commons.websocket.data

/** Where the long connection stands. Disable means it is switched off and will not reconnect. */
enum class AliveStatus {
    Idle,
    Connecting,
    Ready,
    Closing,
    Closed,
    Failure,
    Disable,
}

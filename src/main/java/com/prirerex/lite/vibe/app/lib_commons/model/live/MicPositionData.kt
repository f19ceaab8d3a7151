package com.prirerex.lite.vibe.app.lib_commons.model.live

/** Where a user's mic seat sits on screen: the seat index (-1 for the host), its position, and whose it is. */
class MicPositionData {
    var index: Int = 0
    var position: IntArray? = null
    var uid: String? = null
}

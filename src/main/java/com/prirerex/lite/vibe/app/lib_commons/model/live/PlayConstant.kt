package com.prirerex.lite.vibe.app.lib_commons.model.live

/** Player state shared across players: how many source errors came in a row (the player retries while it is at most 2). */
object PlayConstant {
    @JvmStatic
    var countSourceError: Int = 0
}

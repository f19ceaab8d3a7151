package app.live

import app.core4.Logger

/** The signed-in anchor's live ban as the server last reported it. */
object LiveBanHandler {
    @Volatile
    @JvmStatic
    var banned: Boolean = false
        private set

    fun onBanned() {
        banned = true
        Logger.i("LiveBanHandler", "banned")
    }

    fun onUnbanned() {
        banned = false
        Logger.i("LiveBanHandler", "unbanned")
    }
}

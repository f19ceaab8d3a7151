package live

/** Whether a live room keeps running while the app is in the background (its float or audio). */
object BackgroundLive {
    @Volatile
    @JvmStatic
    var active: Boolean = false
}

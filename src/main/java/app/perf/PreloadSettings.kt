package app.perf

/** Whether chat-room games are preloaded after a delay. Nothing in the tree turns preloading off. */
object PreloadSettings {
    @JvmStatic
    fun isDisabled(): Boolean = false
}

package app.perf

/** Whether chat-room games are preloaded after a delay. Nothing in the tree turns preloading off (lead's decision 30). */
object PreloadSettings {
    @JvmStatic
    fun isDisabled(): Boolean = false
}

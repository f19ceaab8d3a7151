package app.chatroom2

/** How long (ms) a chat-room game's preload waits. Nothing in the tree sets a delay, so none. */
object PreloadDelay {
    @JvmField
    val delay: Lazy<Number> = lazyOf(0L)
}

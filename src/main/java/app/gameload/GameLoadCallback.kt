package app.gameload

/**
 * Told how loading a chat-room game goes: its progress (0 to 1), its completion, or the error it
 * failed with.
 */
interface GameLoadCallback {
    fun onProgress(progress: Float)

    fun onComplete()

    fun onError(error: Throwable?)
}

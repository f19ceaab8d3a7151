package app.gameload

/** Follows a web game's preload and passes its progress, completion and error on to [listener]. */
class WebLoadListener(private val listener: GameLoadCallback?) : GameLoadCallback {
    override fun onProgress(progress: Float) {
        listener?.onProgress(progress)
    }

    override fun onComplete() {
        listener?.onComplete()
    }

    override fun onError(error: Throwable?) {
        listener?.onError(error)
    }
}

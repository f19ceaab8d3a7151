package app.work

/**
 * One watched image of the large-image monitor (WeakViewMonitor by view, SvgaDrawableMonitor by
 * drawable). MonitorImageView brackets its size reading with [begin] and [end]; [measureNanos]
 * adds up the time spent between them.
 */
class ImageRef {
    private var startedAt = 0L

    var measureNanos = 0L
        private set

    fun begin() {
        startedAt = System.nanoTime()
    }

    fun end() {
        if (startedAt != 0L) {
            measureNanos += System.nanoTime() - startedAt
            startedAt = 0L
        }
    }
}

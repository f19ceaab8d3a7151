package frames

/**
 * Told by LooperMonitor when the main looper starts and finishes dispatching a message, while
 * it is enabled.
 */
interface FrameListener {
    fun isEnabled(): Boolean

    fun onDispatchStart()

    fun onDispatchEnd(startNanos: Long, endNanos: Long)
}

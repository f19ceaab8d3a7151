package app.player

import android.os.Handler
import android.os.HandlerThread

/**
 * The video output's base (VideoDecoder): the controller it plays for, its two threads (the start
 * thread draws frames and runs the release and the teardown; the end thread runs the decode), its
 * renderer, the run and stop flags the controller and the decode loop share, the loop count, the
 * frame pacing anchors, and the playback notices, which go to the controller's load listener.
 */
abstract class PlaybackCallback(@JvmField val controller: PlaybackController) {
    @JvmField
    val startHolder = HandlerHolder()

    @JvmField
    val endHolder = HandlerHolder()

    @JvmField
    var renderer: Renderer? = null

    /** Set while a decode run is posted or going (PlaybackController.startWhenReady sets it). */
    @JvmField
    @Volatile
    var running = false

    /** Set by a pause: the decode loop releases at its next pass and new frames are dropped. */
    @JvmField
    @Volatile
    var stopPending = false

    /** Cleared when the codec and extractor have been released. */
    @JvmField
    @Volatile
    var decoding = false

    /** Passes still to play; each end of stream takes one off. */
    @JvmField
    var loopsRemaining = 0

    private val frameTime = FrameTime()

    /** Whether a stop was asked for (see [stopPending]). */
    val stopped: Boolean
        get() = stopPending

    /** Stops the output and frees what it holds. */
    abstract fun shutdown()

    /** The pacing anchors of the frames being shown. */
    fun frame(): FrameTime = frameTime

    /** Drops the renderer once it has been released. */
    fun clearRenderer() {
        renderer = null
    }

    /** The first frame of a decode was shown. */
    fun onFirstFrame() {
        controller.listener?.onStarted()
    }

    /** A frame was shown: its index goes to the listener with the loaded frame info. */
    fun reportFrame(frameIndex: Int, totalFrames: Int) {
        controller.listener?.onChunk(frameIndex, controller.loader.frameInfo)
    }

    /** The codec and extractor are released: the run has stopped. */
    fun notifyReleased() {
        running = false
        controller.listener?.onStopped()
    }

    /** The prepare step failed with a code and its message. */
    fun onFailed(errorCode: Int, message: String) {
        controller.listener?.onFailed(errorCode, message)
    }

    /** Playback ended (after a failure, as PrepareTask calls it). */
    fun onFinished() {
        controller.listener?.onCompleted()
    }

    /**
     * Pacing anchors: [height] the wall clock (µs) and [width] the media time (µs) of the last shown
     * frame (0 = no anchor yet), [timestamp] a fixed frame delta that replaces the computed one when
     * non-zero, [enabled] a one-time pull-back of the media anchor by [timeUnitNanos] / 30, and
     * [timeUnitNanos] the unit the delta clamp uses (one second in µs here; nothing in the tree sets it).
     */
    class FrameTime {
        @JvmField
        var width: Long = 0

        @JvmField
        var height: Long = 0

        @JvmField
        var enabled: Boolean = false

        @JvmField
        var timeUnitNanos: Long = 1_000_000L

        @JvmField
        var timestamp: Long = 0
    }

    object CloseListener {
        /**
         * Makes sure the holder has a running thread (started under the given name when it has none)
         * and a handler on it; true when the handler is there.
         */
        @JvmStatic
        fun hasHandler(holder: HandlerHolder, threadName: String): Boolean {
            if (holder.handler == null) {
                val thread = HandlerThread(threadName)
                thread.start()
                holder.thread = thread
                holder.handler = Handler(thread.looper)
            }
            return holder.handler != null
        }
    }
}

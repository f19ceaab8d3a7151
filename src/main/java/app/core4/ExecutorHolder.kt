package app.core4

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The voice recorder's state, shared by the recording screen and its tasks: the tasks run on [executor]
 * (one thread, so start and stop never overlap) and post their outcome to [handler] on the main thread.
 * [maxRecordCount] is the screen's stored limit.
 */
class ExecutorHolder(@JvmField val context: Context, val maxRecordCount: Int) {

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    var handler: Handler = Handler(Looper.getMainLooper())

    /** True while a recording runs. */
    @JvmField
    val recording: AtomicBoolean = AtomicBoolean(false)

    /** When the running recording started, in milliseconds since the epoch. */
    @JvmField
    val startTime: AtomicLong = AtomicLong(0L)

    @JvmField
    var mediaRecorder: MediaRecorder? = null

    /** The file the running recording writes to. */
    @JvmField
    var outputFile: File? = null

    /** Receives a failure the tasks post instead of throwing it. */
    @JvmField
    var callback: ((Exception) -> Unit)? = null

    /** Receives the running recording's elapsed time; the screen sets it per start. */
    @JvmField
    var onProgress: ((Long) -> Unit)? = null

    /** Receives the finished recording's file and its upload info; the screen sets it per start. */
    @JvmField
    var onSuccess: ((java.io.File, app.upload3.UploadFileInfo) -> Unit)? = null

    /**
     * While a recording runs, hands [onProgress] the elapsed whole seconds (what the screen shows) once a second on
     * [handler]; it stops re-posting itself once the recording has stopped.
     */
    @JvmField
    val ticker: Runnable = object : Runnable {
        override fun run() {
            if (!recording.get()) return
            onProgress?.invoke((System.currentTimeMillis() - startTime.get()) / 1000L)
            handler.postDelayed(this, 1000L)
        }
    }

    /** The recording started or failed to start: the screen is handed the elapsed seconds (0 when none runs). */
    fun notifyStateChanged() {
        val elapsed = if (recording.get()) (System.currentTimeMillis() - startTime.get()) / 1000L else 0L
        handler.post(CallbackRunnable(this, elapsed))
    }

    /** Called once the media recorder has stopped: the start time no longer applies. */
    fun onRecordingStopped() {
        startTime.set(0L)
    }

    /** Releases the media recorder; the next recording makes a new one. */
    fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
    }
}

package com.prirerex.lite.vibe.app.lib_commons.services.live

import android.app.Service
import android.content.Intent
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.io.File

/**
 * The live room's screen-recording service, bound by the room's screen-share presenter: it holds the
 * MediaProjection the user consented to, the recorder and the virtual display a recording task sets
 * up, and the callback the presenter attaches (run when a recording is done).
 */
class MediaProjectionService : Service() {

    /** The binder a bound presenter reads the service from. */
    inner class LocalBinder : Binder() {
        val service: MediaProjectionService
            get() = this@MediaProjectionService
    }

    private val binder = LocalBinder()

    /** Main-thread handler the recording tasks post their follow-up work on. */
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField var mediaProjection: MediaProjection? = null
    @JvmField var virtualDisplay: VirtualDisplay? = null
    @JvmField var recorder: MediaRecorder? = null

    /** Folder of the recordings; empty until a recording task resolves it. */
    @JvmField var outputPath: String? = null
    @JvmField var outputFile: File? = null

    /** Size and density of the recorded screen, taken from the display when the service starts. */
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var densityDpi: Int = 0

    /** Set by the presenter on connect. */
    @JvmField var callback: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        val metrics = resources.displayMetrics
        width = metrics.widthPixels
        height = metrics.heightPixels
        densityDpi = metrics.densityDpi
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Releases what a recording left open: the display first, then the recorder and projection.
        virtualDisplay?.release()
        virtualDisplay = null
        recorder?.release()
        recorder = null
        mediaProjection?.stop()
        mediaProjection = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        @JvmField val TAG: String = MediaProjectionService::class.java.simpleName
    }
}

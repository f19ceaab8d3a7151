package app.download

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.Executors

/** Downloads [url] into [file] off the main thread and hands the file to [listener] on the main thread. */
class FileFetcher(private val url: String, private val file: File, private val listener: Listener) {
    interface Listener {
        /** The downloaded file, or null when the download failed. */
        fun onFileReady(file: File?)
    }

    fun start() {
        executor.execute {
            val result = try {
                URL(url).openStream().use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
                file
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { listener.onFileReady(result) }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}

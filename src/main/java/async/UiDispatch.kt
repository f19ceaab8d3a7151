package async

import android.os.Handler
import android.os.Looper

/** Hands work from background threads to the main (UI) thread. */
object UiDispatch {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs [block] on the main thread: at once when already on it, otherwise posted to it. */
    @JvmStatic
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}

package util

import android.os.Handler
import app.core4.ToastHelper

/** Short toasts through the app's [ToastHelper] (main thread, repeats within its window dropped). */
object ToastUtils {
    /** The main-thread handler the toasts are posted on. */
    @JvmField
    val instance: Lazy<Handler> = ToastHelper.lazyInstance

    @JvmStatic
    fun show(text: String?) {
        ToastHelper.show(text)
    }
}

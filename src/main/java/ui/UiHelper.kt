package ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.core3.Result2
import app.util8.ComposeUtils

/** The view helpers the chat input panel uses (ComposeUtils'). */
object UiHelper {
    /** The lifecycle of the screen [context] belongs to, null when it has none. */
    @JvmStatic
    fun findLifecycleFromContext(context: Context?): Lifecycle? = ComposeUtils.AppUtils.findLifecycle(context)

    /** Reports a failed [result] (the network error log); a success is passed over. */
    @JvmStatic
    fun handleResult(result: Result2<*>?) = ComposeUtils.handleResult(result)

    /** True when the social entries (voice, calls) are hidden in this build. */
    @JvmStatic
    fun isHideSocialElementsEnabled(): Boolean = ComposeUtils.isHideSocialElementsEnabled()
}

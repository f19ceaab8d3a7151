/*
 * Takes a GiftStreamerView out of use when invoked: it marks the view idle, clears its Glide
 * requests, hides it and detaches it from its parent.
 */
package app.widget

import android.view.ViewGroup
import app.context5.AppContextHolder2
import app.core4.Logger
import app.dialog.internal.ViewUtils
import app.dispatch3.ErrorLog
import com.prirerex.lite.vibe.app.lib_commons.widget.GiftStreamerView
import StringDecoder.StringDecoder as StringDecoder2

class GiftStreamerDetacher(private val view: GiftStreamerView) : () -> Unit {
    override fun invoke() {
        view.idle = true
        val app = AppContextHolder2.application
        // The application context is used so clearing does not depend on the view's own context.
        com.bumptech.glide.Glide.with(app).let { rm ->
            rm.clear(view)
        }
        ViewUtils.hide(view)
        // detach from the parent view group, if still attached
        try {
            val parent = view.parent
            // The view is removed only when its parent is a ViewGroup that still holds it.
            if (parent is ViewGroup && parent.indexOfChild(view) != -1) {
                parent.removeView(view)
            }
        } catch (e: Exception) {
            // A failure here is logged and not rethrown, so the earlier steps stay in effect.
            ErrorLog.logFailure("cnoetrrwo onurD:", StringBuilder(), e, Logger.ErrorLogger, StringDecoder2.decode("GaieSerermitfVtw"))
        }
    }
}

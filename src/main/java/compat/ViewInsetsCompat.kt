package compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/**
 * Window-inset listener registration under the names the live chat dialog calls (androidx ViewCompat).
 */
object ViewInsetsCompat {
    object Impl {
        /** Sets [listener] as [view]'s window-insets listener (null removes it). */
        @JvmStatic
        fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        }
    }
}

package app.core4

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches whether the soft keyboard is up over [activity] and calls [onChange] with `true` when
 * it opens and `false` when it closes (only on a change). It starts watching when built; [detach]
 * stops it.
 */
class KeyboardObserver(
    activity: Activity,
    private val onChange: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var root: View? = activity.window?.decorView?.findViewById(android.R.id.content)

    /** Whether the keyboard was up at the last layout. */
    var keyboardShown: Boolean = false
        private set

    init {
        root?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val view = root ?: return
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val height = view.rootView.height
        if (height <= 0) return
        // The keyboard takes more than a quarter of the screen; smaller insets are system bars.
        val shown = height - visible.bottom > height / KEYBOARD_MIN_SHARE
        if (shown != keyboardShown) {
            keyboardShown = shown
            onChange(shown)
        }
    }

    /** Stops watching; later layouts report nothing. */
    fun detach() {
        root?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
        root = null
    }

    companion object {
        const val KEYBOARD_MIN_SHARE = 4
    }
}

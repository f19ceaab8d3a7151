package layout

import android.view.View

/** Small view helpers of the chat input bar. */
object ViewHelper {
    /** Asks a view (null: nothing) to lay itself out again after the bar changed around it. */
    @JvmStatic
    fun update(view: View?) {
        view?.requestLayout()
    }
}

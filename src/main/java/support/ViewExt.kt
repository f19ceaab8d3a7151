package support

import android.view.View

/** View helpers of the chat screen. */
object ViewExt {
    /** Shows [view] when [visible], otherwise removes it from the layout. */
    @JvmStatic fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows [view] only while [condition] holds. */
    @JvmStatic fun showIf(view: View?, condition: Boolean) = setVisible(view, condition)

    /** The text a describer gives, for log lines. */
    @JvmStatic fun describe(describer: () -> Any?): String = describer().toString()
}

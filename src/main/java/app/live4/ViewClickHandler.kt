package app.live4

import android.view.View

/** Runs the holder's click callback. */
internal class ViewClickHandler(private val holder: CallbackHolder) : (View) -> Unit {
    /**
     * The clicked view is ignored; every click runs the same holder callback.
     */
    override fun invoke(it: View) {
        holder.onClick()
    }
}

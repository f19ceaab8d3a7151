package app.listing

import android.view.View

/** Click handler that does nothing. */
object NoOpClickLambda : (View) -> Unit {

    /**
     * Ignores the view; every click is dropped.
     */
    override fun invoke(view: View) {}
}

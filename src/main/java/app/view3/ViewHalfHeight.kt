package app.view3

import android.view.View

/** Maps a view to half of its height. */
object ViewHalfHeight : (View) -> Int {
    /**
     * Integer division truncates, so a height of 101 maps to 50.
     */
    override fun invoke(view: View): Int = view.getHeight() / 2
}

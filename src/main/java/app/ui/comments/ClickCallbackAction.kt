package app.ui.comments

import android.view.View
import app.animation.AnimationSession

/** Click handler that runs the given callback. */
internal class ClickCallbackAction(
    callback: AnimationSession,
) : Function1<Any, Unit> {
    /**
     * This assignment compiles only because AnimationSession is a () -> Unit.
     */
    private val callback: () -> Unit = callback

    override fun invoke(p1: Any) {
        // Throws ClassCastException when the argument is not a View.
        val view = p1 as View
        callback()
    }
}

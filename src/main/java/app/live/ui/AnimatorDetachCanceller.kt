/*
 * Cancels a view's animations when it leaves its window, then unregisters itself so each
 * registration fires once.
 */
package app.live.ui

import android.animation.ObjectAnimator
import android.view.View
import kotlin.jvm.internal.Ref

class AnimatorDetachCanceller(
    private val animatorRef: Ref.ObjectRef<ObjectAnimator?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Cancels the tracked animator and clears the shared reference, so its other holders see
        // none active.
        animatorRef.element?.cancel()
        animatorRef.element = null
        view.animate().cancel()
        view.removeOnAttachStateChangeListener(this)
    }
}

/*
 * Runs when a gift float animation job completes: it clears the manager's busy flag, hides the
 * float view, and moves on unless the job was cancelled.
 */
package app.banner4

import android.view.View
import java.util.concurrent.CancellationException

class FloatAnimEndHandler(val manager:GiftFloatManager) : Function1<Throwable?, Unit> {

    override fun invoke(t: Throwable?) {
        manager.animating = false
        manager.giftFloatView.apply {
            visibility = View.GONE
            if (t is CancellationException) {
                clearAnimation()
            } else {
                manager.hideAction()
            }
        }
    }
}

/*
 * Posts GuideMountTask to the dialog's container view so it runs later on that view's message
 * queue, and does nothing when there is no container.
 */
package app.notify5

import android.view.View
import app.adapter.SignInIndexAdapter

class GuidePostAction(private val fragment: SignInDialog, private val adapter: SignInIndexAdapter) : Function1<View, Unit> {
    override fun invoke(anchor: View) {
        fragment.container?.post(GuideMountTask(fragment, anchor, adapter))
    }
}

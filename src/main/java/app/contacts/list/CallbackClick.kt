/*
 * Click listener that runs the host's action if one is set.
 */
package app.contacts.list

import android.view.View

class CallbackClick(private val host: CallStatus) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        host.action?.invoke()
    }
}

/*
 * On click, hands the bound item to the host's callback, and skips the call when that callback is
 * null.
 */
package app.favorite.click

import android.view.View
import app.state5.StateRecord

class CallbackClickListener(
    val host: AvatarTag,
    val item: StateRecord,
) : (View) -> Unit {
    override fun invoke(view: View) {
        host.callback?.invoke(item)
    }
}

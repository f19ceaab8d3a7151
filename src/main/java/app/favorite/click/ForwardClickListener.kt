/*
 * On click, hands off to a new CallbackClickListener built from the same host and item.
 */
package app.favorite.click

import android.view.View
import app.state5.StateRecord

class ForwardClickListener(
    val host: AvatarTag,
    val item: StateRecord,
) : (View) -> Unit {
    override fun invoke(view: View) {
        CallbackClickListener(host, item).invoke(view)
    }
}

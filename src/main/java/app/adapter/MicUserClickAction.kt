/*
 * Click listener that passes the clicked view and its mic user to the owner's optional onUserClick
 * callback.
 */
package app.adapter

import android.view.View
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlin.jvm.internal.Lambda

class MicUserClickAction(val owner: TabAdapterBase, val user: LiveMicUserInfo) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        owner.onUserClick?.invoke(view, user)
    }
}

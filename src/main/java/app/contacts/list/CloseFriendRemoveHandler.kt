/*
 * Click listener that hands the friend from a Remove event to owner's callback, if one is set.
 */
package app.contacts.list

import android.view.View

/**
 * 点击后把 Remove 事件中的好友交给 owner 的回调。
 */
class CloseFriendRemoveHandler(val owner: CloseFriendAdapter, val event: CloseFriendEvent) : Function1<View, Unit> {
    /**
     * The event must be a Remove; any other event makes this cast throw ClassCastException.
     */
    override fun invoke(view: View) {
        owner.callback?.invoke((event as CloseFriendEvent.Remove).friend)
    }
}

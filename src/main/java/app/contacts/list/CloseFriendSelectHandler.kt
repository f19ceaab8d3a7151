/*
 * Click listener that hands the friend from a Select event to owner's callback, if one is set.
 */
package app.contacts.list

import android.view.View

/**
 * 点击后把 Select 事件中的好友交给 owner 的回调。
 */
class CloseFriendSelectHandler(val owner: CloseFriendAdapter, val event: CloseFriendEvent) : Function1<View, Unit> {
    /**
     * The event must be a Select; any other event makes this cast throw ClassCastException.
     */
    override fun invoke(view: View) {
        owner.callback?.invoke((event as CloseFriendEvent.Select).friend)
    }
}

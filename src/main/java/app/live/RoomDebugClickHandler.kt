package app.live

import android.view.View

/**
 * The click on the room's floating window view R.id.of7 (RoomViewCallback, room type 2). The tree
 * gives no action for that view, so a click does nothing.
 */
object RoomDebugClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

package app.dialog5

import android.view.View

/**
 * A tap on a task of the fans-room task panel: the tasks are done in the room itself, so the panel closes and
 * leaves the room in front.
 */
internal class TaskItemClickHandler(val owner: RoomTasksFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        owner.dismissAllowingStateLoss()
    }
}

package taskcenter

import android.app.Activity

/** The service that opens the task center for the room the user is in (its name and live id); looked up through the app's services. */
interface TaskRouter {
    fun open(activity: Activity, roomName: String, liveId: String)
}

package checks

import android.app.Activity
import app.live.base.BaseLiveRoomActivity

/** Whether the user is in a live room (its screen is the given one), so pop-ups wait. */
object LiveChecks {
    fun isInLive(activity: Activity?): Boolean = activity is BaseLiveRoomActivity || liveroom.LiveSession.active
}

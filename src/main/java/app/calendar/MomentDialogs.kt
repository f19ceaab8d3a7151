package app.calendar

import android.app.Activity

/**
 * The live room's moment dialog: the screen-share start opens it for the room (with the flag set)
 * and the highlights window's close opens it again (flag clear). The tree gives neither its layout
 * nor its content, so showing it hands on without showing anything, as if it had been seen
 * (the pattern of the startup guide steps).
 */
object MomentDialogs {

    /** Opens the moment dialog of [liveId] on [activity]: shows nothing (see [MomentDialogs]). */
    @JvmStatic
    fun show(activity: Activity?, liveId: String?, fromScreenShare: Boolean) {
    }

    /** [show] under the name the screen-share callback calls it by. */
    @JvmStatic
    fun showMomentDialog(activity: Activity?, liveId: String?, fromScreenShare: Boolean) =
        show(activity, liveId, fromScreenShare)
}

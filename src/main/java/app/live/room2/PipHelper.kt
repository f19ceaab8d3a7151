package app.live.room2

import android.app.Activity

/**
 * The live room's picture-in-picture checks, over [PipPermissionUtil]: whether the activity is in
 * PiP (or the floating overlay), and whether the small window can open for a PiP mode (0 and 1 need
 * the system feature and app-op permission, 2 the stored preference; see isFloatEnabled).
 */
object PipHelper {

    @JvmStatic
    fun isInPipMode(activity: Activity): Boolean = PipPermissionUtil.isInPipMode(activity)

    @JvmStatic
    fun canEnterPip(activity: Activity, mode: Int): Boolean = PipPermissionUtil.isFloatEnabled(activity, mode)

    @JvmStatic
    fun canOpenPip(activity: Activity, mode: Int): Boolean = PipPermissionUtil.isFloatEnabled(activity, mode)
}

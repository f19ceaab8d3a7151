package app.pip

import android.app.Activity
import android.os.Build

object PipUtils {

    /** True while the activity is shown in picture-in-picture mode (never before Android N). */
    @JvmStatic
    fun isInPipMode(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode
}

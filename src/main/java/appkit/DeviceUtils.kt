package appkit

import android.app.Activity
import apputil.AppUtils
import config.BuildConfigs

/** Device helpers of the room chat: the lite build's check and hiding the soft keyboard. */
object DeviceUtils {

    /** True in the lite build (the chat samples its message flow more slowly there). */
    @JvmStatic
    fun isLiteMode(): Boolean = BuildConfigs.isLite()

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = AppUtils.hideKeyboard(activity)
}

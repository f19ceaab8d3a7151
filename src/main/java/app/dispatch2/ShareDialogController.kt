package app.dispatch2

import android.app.Activity
import app.keyboard.KeyboardDetector

/**
 * Small checks the chat and home screens ask under this name: whether the signed-in user is an
 * interviewee (anchor) account, whether the soft keyboard is showing, whether the
 * wait-for-reply send limit applies, and a list builder.
 */
object ShareDialogController {

    @JvmStatic
    fun isCurrentUserInterviewee(): Boolean = AppUtils.isCurrentUserInterviewee()

    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean = KeyboardDetector.isKeyboardVisible(activity)

    /**
     * The wait-for-reply limit comes from the anchor settings (ConfigFetcher stores it from the
     * anchor's intimacy config), so it applies to interviewee accounts only.
     */
    @JvmStatic
    fun isSendLimitEnabled(): Boolean = AppUtils.isCurrentUserInterviewee()

    @JvmStatic
    fun <T> newArrayList(vararg items: T): ArrayList<T> = AppUtils.newArrayList(*items)
}

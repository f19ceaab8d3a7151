package apputil

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui12.FeatureFlags
import app.util8.AppUtils as AppEnv

/**
 * App-wide switches the live menu and the call chat read, and the soft keyboard helpers of the
 * call chat.
 */
object AppUtils {

    /** True unless the app runs in simple mode: the full feature set (tasks, beauty, effects, private room entry) is offered. */
    @JvmStatic
    fun isExtendedMode(): Boolean = !FeatureFlags.isSimpleMode()

    /** True for the build under store review: paid and profile extras (avatars, transfers) are held back. */
    @JvmStatic
    fun isRestrictedMode(): Boolean = AppEnv.isReviewVersionEnabled()

    /** Hides the soft keyboard from the activity's focused view (the window when none has focus). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val host = activity ?: return
        val imm = host.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val token = (host.currentFocus ?: host.window?.decorView)?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    /** Shows the soft keyboard for [target], or for the activity's focused view when it is null. */
    @JvmStatic
    fun showKeyboard(activity: Activity?, target: View?) {
        val host = activity ?: return
        val view = target ?: host.currentFocus ?: return
        view.requestFocus()
        val imm = host.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/*
 * Builds an unshown dialog holding only a centred spinner; callers show and dismiss it.
 */
package loading

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A small dialog with a spinner shown while a request runs. */
object LoadingDialog {
    @JvmStatic
    fun create(activity: Activity, cancelable: Boolean): Dialog {
        val dialog = Dialog(activity)
        val root = FrameLayout(activity)
        // Both -2 sizes mean wrap-content.
        root.addView(ProgressBar(activity), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        dialog.setContentView(root)
        dialog.setCancelable(cancelable)
        // One flag rules both back-key and outside-touch cancelling.
        dialog.setCanceledOnTouchOutside(cancelable)
        // A transparent window background leaves just the spinner visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }
}

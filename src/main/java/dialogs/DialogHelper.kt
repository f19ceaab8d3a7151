package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import app.ui14.RtlDialog

/**
 * Builds the loading dialog the screens show while a request runs: a spinner on a see-through
 * window, without a title, that a touch outside does not close.
 */
object DialogHelper {

    /** A loading dialog for [context]; it can't be cancelled. */
    @JvmStatic
    fun create(context: Context): RtlDialog = build(context, false)

    /**
     * The Java form with Kotlin's default-argument [mask]: bit 1 set leaves [cancelable] at its
     * default (false). No dialog without a context.
     */
    @JvmStatic
    fun create(context: Context?, cancelable: Boolean, mask: Int): RtlDialog? {
        if (context == null) return null
        return build(context, if (mask and 2 != 0) false else cancelable)
    }

    /** The same loading dialog under the name most screens call it by. */
    @JvmStatic
    fun createLoadingDialog(context: Context): RtlDialog = build(context, false)

    /** [create] with the Java default-argument [mask] (bit 1: [cancelable] left at false). */
    @JvmStatic
    fun createLoadingDialog(context: Context?, cancelable: Boolean, mask: Int): RtlDialog? =
        create(context, cancelable, mask)

    @JvmStatic
    fun createDialog(context: Context): RtlDialog = build(context, false)

    @JvmStatic
    fun createDialog(context: Context, cancelable: Boolean): RtlDialog = build(context, cancelable)

    @JvmStatic
    fun createDialog(context: Context?, cancelable: Boolean, mask: Int): RtlDialog? =
        create(context, cancelable, mask)

    private fun build(context: Context, cancelable: Boolean): RtlDialog {
        val dialog = RtlDialog(context, 0)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ProgressBar(context))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}

package dialogs

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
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

    /** One row of a popup menu ([showMenu]): its text, an optional icon, and what a tap runs. */
    class MenuItem(val text: CharSequence, val icon: Int = 0, val action: () -> Any?)

    /** The rows a [showMenu] block adds, each with a leading `+`. */
    class MenuBuilder {
        val items = ArrayList<MenuItem>()

        operator fun MenuItem.unaryPlus() {
            items.add(this)
        }
    }

    /**
     * Shows the rows [block] adds as a popup list below [anchor]; a tap closes the popup and runs
     * that row's action, a touch outside closes it. Nothing is shown without a row.
     */
    @JvmStatic
    fun showMenu(activity: Activity, anchor: View, block: MenuBuilder.() -> Unit): PopupWindow? {
        val rows = MenuBuilder().apply(block).items
        if (rows.isEmpty()) return null
        val pad = (12 * activity.resources.displayMetrics.density).toInt()
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for (row in rows) {
            val view = TextView(activity)
            view.text = row.text
            view.setPadding(pad, pad, pad, pad)
            view.compoundDrawablePadding = pad / 2
            if (row.icon != 0) view.setCompoundDrawablesWithIntrinsicBounds(row.icon, 0, 0, 0)
            view.setOnClickListener {
                popup.dismiss()
                row.action()
            }
            list.addView(view)
        }
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
        return popup
    }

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

package ui

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.R

/**
 * Confirm dialogs of the room sheets: a title, an optional message and the standard cancel/confirm
 * buttons (built by app.ui3.AppUtils.buildDialog).
 */
object AppUtils {

    /**
     * Shows the dialog on parent; confirming hands the dialog to onConfirm and then dismisses it,
     * cancelling only dismisses. Returns null, showing nothing, when parent is null or finishing.
     */
    @JvmStatic
    fun showConfirmDialog(parent: FragmentActivity?, title: String, content: String?, onConfirm: (Dialog) -> Unit): Dialog? {
        var dialog: Dialog? = null
        dialog = app.ui3.AppUtils.buildDialog(parent, title, content, R.string.q50, R.string.q8p, R.drawable.boo, true, true, null) { _ ->
            dialog?.let(onConfirm)
        }
        return dialog
    }
}

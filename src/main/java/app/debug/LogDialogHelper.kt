package app.debug

import android.app.AlertDialog
import android.content.Context
import android.widget.ImageView

/**
 * The debug and about dialogs' helper: their click listeners keep it (or read its instance) and
 * open their confirmations through it.
 */
object LogDialogHelper {

    /**
     * Asks to confirm the switch shown by [imageView]; on OK the switch flips (its selected state,
     * as the other debug toggles show theirs), on cancel nothing changes.
     */
    @JvmStatic
    fun showConfirmDialog(context: Context, imageView: ImageView) {
        AlertDialog.Builder(context)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                imageView.isSelected = !imageView.isSelected
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

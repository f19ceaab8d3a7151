/*
 * Tracks a click, then, unless the context is finishing or destroyed, opens an edit dialog seeded
 * with the current title whose result DialogTextUpdater applies.
 */
package app.live.room3

import app.dialogs.EditTextDialogs
import app.dialogs.DialogType
import app.live.DialogUtils
import StringDecoder.StringDecoder
import app.ui12.ActivityHelper

class ShowDialogAction(val holder: AnchorCardHolder) : () -> Unit {
    override fun invoke() {
        holder.trackClick(StringDecoder.decode("tltei"), StringDecoder.decode("ccikl"))
        if (!ActivityHelper.isFinishingOrDestroyed(holder.context)) {
            val dialog = EditTextDialogs.createEditDialog(
                holder.context,
                DialogType.Title,
                holder.titleView.text.toString(),
                DialogTextUpdater(holder)
            )
            // Stored in the field that DialogDismissHandler2 dismisses and clears.
            holder.loadingDialog = dialog
            DialogUtils.showSafely(dialog, null)
        }
    }

}

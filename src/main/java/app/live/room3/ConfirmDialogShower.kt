/*
 * On invoke, opens the title edit dialog from the live room header, but only for room type 2 with
 * an unlocked title. It stores the dialog on the holder's loadingDialog so other handlers can
 * dismiss it.
 */
package app.live.room3

import app.dialogs.DialogType
import app.dialogs.EditTextDialogs
import app.live.DialogUtils
import StringDecoder.StringDecoder
import app.ui12.ActivityHelper

class ConfirmDialogShower(val headerViewHolder: LiveRoomHeaderViewHolder) : () -> Unit {
    override fun invoke() {
        val p = headerViewHolder
        val roomConfig = p.currentUser
        // A null currentUser fails this check, so nothing happens.
        if (roomConfig?.roomType == 2 && !p.isTitleLocked) {
            LiveRoomHeaderViewHolder.trackEvent(StringDecoder.decode("tltei"), StringDecoder.decode("ccikl"))
            // The tracking event is sent before this check, so it fires even when the activity is
            // destroyed and no dialog opens.
            if (ActivityHelper.isActivityDestroyed(p.activity)) return
            p.loadingDialog =
                EditTextDialogs.createEditDialog(
                    p.activity,
                    DialogType.Title,
                    p.titleText.text.toString(),
                    TitleInputHandler(p)
                )
            DialogUtils.showSafely(p.loadingDialog, null)
        }
    }
}

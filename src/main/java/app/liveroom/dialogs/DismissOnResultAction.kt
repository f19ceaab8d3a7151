/*
 * Cancel handler for AnchorProfileDialog: closes its lazy dialog, logs the anchor uid, then
 * dismisses the dialog.
 */
package app.liveroom.dialogs

import app.live.listeners.EventLogger
import app.ui14.getLazyDialog

class DismissOnResultAction(val d: AnchorProfileDialog) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        d.getLazyDialog()?.dismiss()
        EventLogger.logSimple(StringDecoder.StringDecoder.decode("fsrti"), 0, d.anchorInfo?.anchorUid)
        d.dismiss()
    }
}

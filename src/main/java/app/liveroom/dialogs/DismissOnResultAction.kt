package app.liveroom.dialogs

import app.live.listeners.click
import app.ui14.getLazyDialog

class DismissOnResultAction(val d: AnchorProfileDialog) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        // Closes the inner dialog before the report; the uid is null without anchor info.
        d.getLazyDialog()?.dismiss()
        StringDecoder.StringDecoder.decode("fsrti").click(0, d.anchorInfo?.anchorUid)
        d.dismiss()
    }
}

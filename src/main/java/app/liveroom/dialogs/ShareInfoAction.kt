/*
 * Failure callback for the anchor profile dialog. It closes the loading dialog and logs an event
 * carrying the anchor uid plus the error tag and message. It then writes an error log entry and
 * dismisses the profile dialog.
 */
package app.liveroom.dialogs

import app.core4.ErrorLogger
import app.error.ErrorInfo
import app.live.listeners.EventLogger
import StringDecoder.StringDecoder as StringDecoder2

class ShareInfoAction(private val owner: AnchorProfileDialog) : (ErrorInfo) -> Unit {
    override fun invoke(p1: ErrorInfo) {
        owner.lazyDialog?.dismiss()
        EventLogger.logEvent(0, StringDecoder2.decode("fsrti"), 0, owner.anchorInfo?.anchorUid, StringDecoder2.decode("ced=o") + ("${p1.tag},=msgaees" + p1.message))
        ErrorLogger.e(StringDecoder2.decode("PvongtoaeImiiRKDol"), StringDecoder2.decode("r  ojrPeroetEncrK") + "${p1.tag} ${p1.message}")
        owner.dismiss()
    }
}

/*
 * Handles a failed request for an AnchorProfileDialog. It hides the lazyDialog and closes the host
 * unless the error tag is "400". It then records the tag and message in the error log and in an
 * event log entry under the anchor uid.
 */
package app.liveroom.dialogs

import app.core4.Logger
import app.error.ErrorInfo
import app.live.listeners.EventLogger
import StringDecoder.StringDecoder

class ErrorResultHandler(private val host: AnchorProfileDialog) : (Any?) -> Unit {
    override fun invoke(errorInfo: Any?) {
        errorInfo as ErrorInfo
        with(host) {
            lazyDialog?.dismiss()
            if (errorInfo.tag != "400") {
                dismiss()
            }
            Logger.ErrorLogger.e(StringDecoder.decode("PvongtoaeImiiRKDol"),StringDecoder.decode("a  ocrPeroctEnprK") + errorInfo.tag + " " + errorInfo.message)
            EventLogger.logEvent(
                1,
                StringDecoder.decode("fsrti"),
                0,
                anchorInfo?.anchorUid,
                buildString {
                    append("ced=o")
                    append(errorInfo.tag, ",=msgaees", errorInfo.message)
                }
            )
        }
    }
}

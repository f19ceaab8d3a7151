/*
 * Takes a boolean result and logs it. When the result is false, it dismisses the holder's
 * loadingDialog and clears the reference.
 */
package app.live.room3

import app.core4.Logger
import StringDecoder.StringDecoder
import app.push.LogWriter as FlagLogWriter

class DialogDismissHandler(val holder: LiveRoomHeaderViewHolder) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        FlagLogWriter.appendAndLog("k esonOdriebypa ", StringBuilder(), b, Logger, StringDecoder.decode("LiCevoiToetrrwreiPeellltvn"))
        // A true value leaves the dialog open and the reference set.
        if (!b) {
            holder.loadingDialog?.dismiss()
            holder.loadingDialog = null
        }

    }
}

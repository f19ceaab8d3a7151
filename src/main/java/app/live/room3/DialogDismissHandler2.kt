/*
 * Callback that logs a Boolean visibility flag and, when it is false, dismisses the holder's
 * loading dialog and clears the reference.
 */
package app.live.room3

import app.core4.Logger
import StringDecoder.StringDecoder

class DialogDismissHandler2(val holder: AnchorCardHolder) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Throws if arg is null or not a Boolean.
        val visible = arg as Boolean
        val tag = StringDecoder.decode("RiCetooTottergreiSmnlllton")
        Logger.d(tag, StringBuilder().append(StringDecoder.decode("k esonOdriebypa ")).append(visible).toString())
        if (!visible) {
            holder.loadingDialog?.dismiss()
            holder.loadingDialog = null
        }
    }

}

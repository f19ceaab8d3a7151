/*
 * A callback that builds one log entry in a StringBuilder. It starts with a decoded prefix, then
 * passes the builder to helpers with the constructor's muted flag and the error's tag. It finally
 * calls LogHelper.logMessage with the error message, Logger and a private tag.
 */
package app.live.room2

import androidx.compose.runtime.fI
import app.core4.Logger
import app.error.ErrorInfo
import app.text.MessageText as LogFields
import unnamed.LogHelper
import StringDecoder.StringDecoder as StringDecoder2

class MuteStateLogger(
    private val muted: Boolean
) : (ErrorInfo) -> Unit {

    override fun invoke(errorInfo: ErrorInfo) {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("rpipaeiOPpte ttrSs=nuos"))
        // muted is fixed per instance, so every error handled by one instance carries the same
        // flag.
        fI.appendFlagAndLabel(builder, muted, " oec=d")
        LogFields.appendField(builder, errorInfo.tag, ",gs=m")
        LogHelper.logMessage(builder, errorInfo.message, Logger, aTag)
    }

    companion object {
        private val aTag: String = StringDecoder2.decode("xornsoP-elhirtPlC")
    }
}

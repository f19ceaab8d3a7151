/*
 * Logs a debug line, sends a status-thirteen request with a fixed label, then passes the held
 * dialog to onClick. If the reference is still null, the callback is skipped but the log and
 * request still happen.
 */
package app.levelinfo

import android.app.Dialog
import app.core4.Logger
import app.message2.RequestSender
import StringDecoder.StringDecoder
import kotlin.Function0
import kotlin.jvm.internal.Ref

class OnNegativeClick(private val onClick: (Dialog) -> Unit, private val dialogRef: Ref.ObjectRef<Dialog?>) : Function0<Unit> {
    override operator fun invoke() {
        val tag = StringDecoder.decode("DcotRltepcrrnueeAetoe")
        val message = StringDecoder.decode("rccDaottRpDdtcveAainltiraucieeeotgoave")
        Logger.d(tag, message)
        RequestSender.sendStatusThirteen(StringDecoder.decode("Recviaet"))
        dialogRef.element?.let { dialog -> onClick(dialog) }
    }
}

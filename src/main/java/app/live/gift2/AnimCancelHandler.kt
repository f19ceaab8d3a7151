/*
 * Ends a float animation by clearing the controller's busy flag and hiding the target view. A
 * CancellationException also clears the view's animation and logs it, while any other outcome,
 * null included, calls hideAction.
 */
package app.live.gift2

import android.view.View
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder
import app.dialog.internal.ViewUtils
import java.util.concurrent.CancellationException

class AnimCancelHandler(
    val view: FloatViewController,
    val target: View
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        view.busy = false
        ViewUtils.hide(target)
        if (throwable is CancellationException) {
            target.clearAnimation()
            LogModule.ErrorLogger.d(
                StringDecoder.decode("RtorStmeerleonaFloooCnlrc"),
                StringDecoder.decode("Anlnc tlmead  fcneroioai") + target.javaClass.simpleName
            )
        } else {
            view.hideAction()
        }
    }
}

/*
 * A callable action that hides the holder's sign-in dialog and logs it, doing nothing if the
 * dialog isn't showing.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import app.core4.Logger

class HideDialogAction(val holder: SignInDialogHolder) : () -> Unit {
    override fun invoke() {
        if (holder.getDialog().isShowing()) {
            holder.getDialog().hide()
            Logger.d(StringDecoder.decode("IenortterlnCPcMearnnremEnotla"), StringDecoder.decode("hadvleweif t io"))
        }
    }
}

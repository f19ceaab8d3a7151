package app.vip.promotion

import KoV.aoG
import app.core4.Logger

class HideDialogAction(val holder: SignInDialogHolder) : () -> Unit {
    override fun invoke() {
        // Calling getDialog builds the popup if it has not been built yet.
        if (holder.getDialog().isShowing()) {
            holder.getDialog().hide()
            Logger.d(aoG.WF("IenortterlnCPcMearnnremEnotla"), aoG.WF("hadvleweif t io"))
        }
    }
}

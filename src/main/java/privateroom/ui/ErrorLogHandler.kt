/*
 * A Boolean callback that ignores its argument. It logs a debug line and emits a StringPair event
 * through the fragment's view model; if viewModel is null, !! throws.
 */
package privateroom.ui

import app.core4.Logger
import StringDecoder.StringDecoder
import app.model7.StringPair

class ErrorLogHandler(val receiver: PrivateRoomInfoFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val fragment = receiver
        Logger.ErrorLogger.d(StringDecoder.decode("PoFrmgtevlaaotmtirnReeTi"), StringDecoder.decode("ceovioeLmaofnRrm"))
        val viewModel = fragment.viewModel
        viewModel!!.emitEvent(StringPair(StringDecoder.decode("eoveto_lcsoner_m")))
    }
}

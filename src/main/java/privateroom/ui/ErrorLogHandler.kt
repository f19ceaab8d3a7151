package privateroom.ui

import app.core4.Logger
import app.decoder.StringDecoder.StringDecoder2
import app.model7.StringPair

class ErrorLogHandler(val receiver: PrivateRoomInfoFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val fragment = receiver
        Logger.ErrorLogger.d(StringDecoder2.Companion.decode("PoFrmgtevlaaotmtirnReeTi"), StringDecoder2.Companion.decode("ceovioeLmaofnRrm"))
        val viewModel = fragment.viewModel
        // The Boolean argument is ignored, so every call logs and emits the same event.
        viewModel!!.emitEvent(StringPair(StringDecoder2.Companion.decode("eoveto_lcsoner_m")))
    }
}

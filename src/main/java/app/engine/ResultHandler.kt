package app.engine

import StringDecoder.StringDecoder as StringDecoder2

/**
 * Native result handler.
 *
 * Forwards a native status value to the event listener of the engine state.
 */
class ResultHandler(private val state: EngineBridge) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any Number is accepted and truncated by toInt; null or a non-Number throws before the
        // listener is checked.
        val intValue = (p1 as Number).toInt()
        val listener = state.jsBridge
        if (listener != null) {
            listener.dispatchCommand(
                StringDecoder2.decode("ntnkaSeuoehCgwtatsr"),
                hashMapOf(StringDecoder2.decode("sautst") to intValue),
                null
            )
        }
    }
}

package app.engine

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.game.engine.web.H5GameView
import com.prirerex.lib.game.model.bridge.JsParam

/**
 * Native result sender bridge.
 *
 * Implements (Int) -> Unit. When native code produces a result,
 * this sends a JsParam with the status value to the H5 game view.
 */
class JsParamSender(private val state: GameWebHost) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        val intValue = p1
        val webView: H5GameView = state.webView
        // Same event name and key as ResultHandler, so H5 and native listeners receive the same
        // status payload shape.
        webView.sendCommand(
            JsParam(
                StringDecoder2.decode("ntnkaSeuoehCgwtatsr"),
                mapOf<String, Any>(
                    StringDecoder2.decode("sautst") to intValue
                )
            ),
            null
        )
    }
}

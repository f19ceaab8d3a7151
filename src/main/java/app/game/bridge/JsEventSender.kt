/*
 * Turns a call with a float and a nullable string into one command sent to the H5 game view. The
 * string goes into the top-level map next to a fixed code, an empty message and the current time
 * in milliseconds, and the float sits inside a nested data map.
 */
package app.game.bridge

import StringDecoder.StringDecoder as StringDecoder2

import com.prirerex.lib.game.engine.web.H5GameView
import com.prirerex.lib.game.model.bridge.JsParam

import java.util.LinkedHashMap

import kotlin.jvm.internal.Lambda

class JsEventSender(private val bridge: H5GameView) : Lambda<Unit>(2), (Float, String?) -> Unit {
    override fun invoke(p1: Float, p2: String?) {
        bridge.sendCommand(JsParam(
            StringDecoder2.decode("sgsasPPrrkcegbuoae"),
            hashMapOf<String, Any?>(
                StringDecoder2.decode("coed") to StringDecoder2.decode("1"),
                StringDecoder2.decode("tpieatmms") to System.currentTimeMillis(),
                StringDecoder2.decode("mgs") to StringDecoder2.decode(""),
                StringDecoder2.decode("gmIade") to p2,
                StringDecoder2.decode("daat") to LinkedHashMap<String, Any>().apply {
                    // The nested map has this one entry, and LinkedHashMap keeps it in insertion
                    // order.
                    put(StringDecoder2.decode("prgseosr"), p1)
                }
            ) as Map<String, Any>
        ), null)
    }
}

/*
 * Turns a script reply, received as an untyped value, into a CallBackEntity for an optional
 * callback. It logs and does not throw when the reply has the wrong shape.
 */
package app.jsbridge

import app.core4.Logger
import StringDecoder.StringDecoder
import com.prirerex.lib.game.model.bridge.CallBackEntity

class ResultCallback(bridge: JsBridge, val callback: ((CallBackEntity) -> Unit)?) : (Any?) -> Unit {

    override fun invoke(respInfo: Any?) {
        val resp = respInfo as Map<String, Any?>?
        runCatching {
            // The code must be a Long. A null reply, a missing code or another type throws here,
            // so the callback is skipped and the error logged.
            val code = (resp?.get(StringDecoder.decode("coed")) as Long).toInt()
            val message = resp?.get(StringDecoder.decode("mgs")) as? String ?: StringDecoder.decode("")
            val gameId = resp?.get(StringDecoder.decode("gmIade")) as? String ?: StringDecoder.decode("")
            val time = resp?.get(StringDecoder.decode("tpieatmms")) as? Long ?: 0L
            val data = resp?.get(StringDecoder.decode("daat")) as? Map<String, Any>
            callback?.invoke(CallBackEntity(code, message, gameId, time, data))
        }.onFailure { e ->
            Logger.DEFAULT.e("9a6272","668d5"+ e.message, e)
        }
    }
}

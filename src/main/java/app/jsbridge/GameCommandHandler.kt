/*
 * Exposes one bridge function that takes a script call's command name and parameter map, passes
 * them to the shared command registry, and wraps the registry's result as a response body.
 */
package app.jsbridge

import app.bridge4.BridgeFunction
import app.core4.Logger
import bridge.json.ResponseBodies
import com.prirerex.lib.js_bridge.model.JsResponseBody
import StringDecoder.StringDecoder

class GameCommandHandler(private val commandsManager: HandlerRegistry) : BridgeFunction {

    override fun name(): String {
        return StringDecoder.decode("gvdemmtenaaaoCNmi")
    }

    /**
     * A null map returns status 20001 at once. The parameter cast runs inside runCatching, so a
     * value that is not a map is logged and passed on as null instead of ending the call.
     */
    override suspend fun call(map: Map<String, Any?>?): JsResponseBody {
        if (map == null) {
            return ResponseBodies.withStatus(null, 20001, null)
        }
        val command = map[StringDecoder.decode("command")] as String?
        val result = runCatching { map[StringDecoder.decode("parma")] as MutableMap<String, Any?>? }.onFailure { e ->
            Logger.DEFAULT.e("1edc9","f3bab2"+ e.message, e)
        }.getOrNull()
        val callbackData = commandsManager.callHandler(command,result)

        // Any non-null registry result becomes a success body; a null result gives status 10000
        // with no data.
        if( callbackData!=null){
            return ResponseBodies.success(callbackData, null)
        }
        return ResponseBodies.withStatus(null, 10000, null)
    }

    companion object {
        const val NAME: String = "gameNativeCommand"
    }
}

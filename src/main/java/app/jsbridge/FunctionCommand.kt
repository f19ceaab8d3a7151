package app.jsbridge

import app.bridge.BridgeCommand
import app.bridge4.BridgeFunction
import bridge.json.ResponseBodies
import com.prirerex.lib.js_bridge.model.JsResponseBody

/**
 * A web page bridge function ([BridgeFunction]) among the game engine's commands: it answers under
 * the function's own name, with the function's response body as a map ([ResponseBodies.toMap]).
 */
class FunctionCommand(private val function: BridgeFunction) : BridgeCommand {

    override fun name(): String = function.name()

    override suspend fun execute(params: Map<*, *>?): Map<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val args = (params ?: emptyMap<String, Any?>()) as Map<String, Any?>
        val body: JsResponseBody? = function.call(args)
        return ResponseBodies.toMap(body)
    }
}

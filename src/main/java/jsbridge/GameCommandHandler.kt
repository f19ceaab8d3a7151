/*
 * Bridge function that reads a command and its parameters from the JS call and runs the command
 * through a local handler registered under that name. Otherwise it sends the command to the main
 * process service connection and suspends until an answer comes back. A non-null result becomes a
 * success body, a null result gives status 10000, and a null argument gives status 20001.
 */
package jsbridge

import android.os.RemoteException
import app.bridge4.BridgeFunction
import app.core2.Logger
import app.game.service.MainProcessServiceConnection
import app.jsbridge.HandlerRegistry
import StringDecoder.StringDecoder as StringDecoder2
import bridge.json.ResponseBodies
import com.prirerex.lib.game.engine.web.process.MainProcessService
import com.prirerex.lib.js_bridge.model.JsResponseBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class GameCommandHandler(
    private val commandsManager: HandlerRegistry
) : BridgeFunction {

    override fun name(): String = StringDecoder2.decode("gvdemmtenaaaoCNmi")

    override suspend fun call(arg: Map<String, Any>?): JsResponseBody {
        Logger.d("1edc9", arg.toString())

        if (arg == null) {
            return ResponseBodies.withStatus(null, 20001, null)
        }

        // Both values are cast as nullable, so a missing key gives null, but a value of another
        // type throws ClassCastException.
        val command = arg[StringDecoder2.decode("command")] as String?
        val params = arg[StringDecoder2.decode("parma")] as MutableMap<String, Any>?
        val result = if (commandsManager.handlers.containsKey(command)) {
            commandsManager.callHandler(command, params)
        } else {
            // Commands not registered here are run through the main process service.
            val conn = MainProcessServiceConnection.instance.value
            // The work is launched in the service's scope, and this call resumes only when the
            // continuation passed to runCommand is resumed. A RemoteException resumes it with
            // null, which becomes status 10000.
            suspendCancellableCoroutine<Map<String, Any>?> {
                MainProcessService.scope.launch {
                    try {
                        conn.runCommand(command, params, it)
                    } catch (ex: RemoteException) {
                        it.resume(null)
                    }
                }
            }
        }

        return if (result != null) ResponseBodies.success(result, null) else ResponseBodies.withStatus(
            null, 10000, null
        )
    }

    companion object {

        internal const val NAME = "gameNativeCommand"
    }
}

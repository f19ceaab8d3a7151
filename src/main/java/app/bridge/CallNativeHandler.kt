/*
 * Bridges a map-based command to CallNativeCaller: execute reads a command, model id and payload
 * from the params, passes them to the caller on an IO coroutine, and suspends until the caller's
 * callback fires, then returns a reply map built from the callback's code and data.
 */
package app.bridge

import StringDecoder.StringDecoder
import android.os.RemoteException
import app.chatroom2.CallNativeCaller
import com.prirerex.lib.game.model.bridge.CallNativeModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CallNativeHandler(private val caller: CallNativeCaller) : BridgeCommand {

    override suspend fun execute(params: Map<*, *>?): Map<*, *>? {
        val command = params?.get(StringDecoder.decode("command")) as? String
        val modelId = params?.get(StringDecoder.decode("gmIade")) as? String
        @Suppress("UNCHECKED_CAST")
        val payload = params?.get(StringDecoder.decode("daat")) as? Map<String, Any>

        // Without a command or model id nothing is sent and the result is null; a missing or
        // non-map payload still goes through as null.
        command ?: return null
        modelId ?: return null

        return suspendCancellableCoroutine<Map<*, *>?> { cont ->
            try {
                // 在 IO 线程调用原生方法，回调结果时恢复协程
                val job = CoroutineScope(Dispatchers.IO).launch {
                    try {
                    caller.handle(command, CallNativeModel(modelId, payload), object : (Int, Map<*, *>?) -> Unit {
                        override fun invoke(code: Int, data: Map<*, *>?) {
                            // The reply echoes the model id and stamps the callback time in
                            // milliseconds.
                            cont.resume(mapOf(
                                StringDecoder.decode("coed") to code,
                                StringDecoder.decode("mgs") to StringDecoder.decode(""),
                                StringDecoder.decode("gmIade") to modelId,
                                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                StringDecoder.decode("daat") to data
                            ))
                        }
                    })
                    } catch (e: RemoteException) {
                        // A RemoteException from handle ends the wait with a null reply.
                        cont.resume(null)
                    }
                }
                // Cancelling the suspended caller also cancels the launched job.
                cont.invokeOnCancellation { job.cancel() }
            } catch (e: RemoteException) {
                cont.resume(null)
            }

        }
    }

    override fun name(): String = StringDecoder.decode("cvaHNlaitedllnae")
}

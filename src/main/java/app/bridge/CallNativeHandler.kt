package app.bridge

import KoV.aoG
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
        val command = params?.get(aoG.WF("command")) as? String
        val modelId = params?.get(aoG.WF("gmIade")) as? String
        @Suppress("UNCHECKED_CAST")
        val payload = params?.get(aoG.WF("daat")) as? Map<String, Any?>

        // If command or model id is missing or not a String, null is returned and the native side
        // is never called.
        command ?: return null
        modelId ?: return null

        // Suspends until the native callback fires. The callback must fire at most once, because a
        // second resume throws IllegalStateException.
        return suspendCancellableCoroutine<Map<*, *>?> { cont ->
            try {
                // 在 IO 线程调用原生方法，回调结果时恢复协程
                CoroutineScope(Dispatchers.IO).launch {
                    caller.call(command, CallNativeModel(modelId, payload), object : (Int, Map<*, *>?) -> Unit {
                        override fun invoke(code: Int, data: Map<*, *>?) {
                            // The reply carries the native code, model id, current time and the
                            // returned data.
                            cont.resume(mapOf(
                                aoG.WF("coed") to code,
                                aoG.WF("mgs") to aoG.WF(""),
                                aoG.WF("gmIade") to modelId,
                                aoG.WF("tpieatmms") to System.currentTimeMillis(),
                                aoG.WF("daat") to data
                            ))
                        }
                    })
                }
            } catch (e: RemoteException) {
                // A RemoteException raised while launching resumes the caller with null.
                cont.resume(null)
            }

        }
    }

    override fun name(): String = aoG.WF("cvaHNlaitedllnae")
}

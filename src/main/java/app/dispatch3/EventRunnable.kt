package app.dispatch3

import app.viewmodel2.ParamSource as BridgeEvent
import app.viewmodel2.JsBridgeHandler as BridgeHost

import java.util.HashMap

/**
 * The opcode picks the branch and the arguments are cast to its types. The branches of opcodes
 * nothing posts that cannot compile (0, 3, 4, 5 and the notification-pair else branch), and
 * opcode 2 (posted only by the unconstructed GameStateHandler), are in EventRunnableInternals.
 */
class EventRunnable(val opcode: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            1 -> {
                val host = (first as BridgeHost)
                val params = (second as HashMap<String, String>)
                val ans = BridgeEvent.Params(params)
                host.onEvent.invoke(ans)
                Unit
            }
        }
    }
}

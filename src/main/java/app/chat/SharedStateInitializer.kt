package app.chat

import java.util.concurrent.ConcurrentHashMap

/** Creates the chat page's shared state (ChatFragment3.sharedState): an empty key/value map. */
object SharedStateInitializer : () -> ConcurrentHashMap<String, Any?> {
    override fun invoke(): ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
}

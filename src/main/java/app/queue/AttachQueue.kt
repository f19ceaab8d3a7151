package app.queue

import java.util.concurrent.ConcurrentLinkedQueue

/** Holds the command texts that chat room command messages (subtype 10000) carry, in arrival order. */
object AttachQueue {
    private val commands = ConcurrentLinkedQueue<String>()

    @JvmStatic
    fun add(command: String) {
        commands.add(command)
    }
}

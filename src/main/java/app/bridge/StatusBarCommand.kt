package app.bridge

import StringDecoder.StringDecoder

/**
 * Hands the whole number a game sends under the bridge's payload key to [listener]: the web game
 * view uses it for its background alpha (-1 restores the configured colour), the engine view for
 * its status bar. A payload that is not a number is ignored. The command always returns null.
 */
class StatusBarCommand(private val listener: ResultListener) : BridgeCommand {

    override suspend fun execute(params: Map<*, *>?): Map<*, *>? {
        val value = params?.get(StringDecoder.decode("parma")) as? Number ?: return null
        listener.onResult(value.toInt())
        return null
    }

    // The game's name for this command is not in the tree; this one is the class's own.
    override fun name(): String = "statusBar"
}

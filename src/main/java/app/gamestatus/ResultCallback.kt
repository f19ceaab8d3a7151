package app.gamestatus

import com.prirerex.lib.game.model.status.GameSoundModel

/** Told what a running game reports: its sound requests and its status events with their data. */
interface ResultCallback : app.chatroom2.ResultCallback {

    /** The game asked for a sound ([model] carries its address, local file and loop count). */
    fun logGameSound(model: GameSoundModel)

    /** The game reported the status [s], with the params that came with it. */
    fun onGameEvent(s: String, map: Map<String?, Any?>?)

    /** The bridge's status report, as [onGameEvent]. */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(status: String?, data: Map<*, *>?) = onGameEvent(status ?: "", data as Map<String?, Any?>?)

    /** The bridge's sound request, as [logGameSound]. */
    override fun onResult(model: GameSoundModel) = logGameSound(model)
}

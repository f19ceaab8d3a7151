package app.chatroom2

import com.prirerex.lib.game.model.status.GameSoundModel

/** Told the game status the page reports, with the data map that came with it. */
fun interface ResultCallback {
    fun onResult(status: String?, data: Map<*, *>?)

    /** Told a sound the page asked to play (the bridge hands the frame listener both); ignored unless overridden. */
    fun onResult(model: GameSoundModel) {}
}

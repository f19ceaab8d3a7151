/*
 * Builds a MusicSelectAdapter for the panel's activity, wired to the room mode supplier and action
 * handler so adapter callbacks reach the panel.
 */
package app.live.room3

import app.adapter.MusicSelectAdapter

class RoomViewModelFactory(val panel: LiveMusicPanel) : () -> MusicSelectAdapter {
    override fun invoke(): MusicSelectAdapter {
        val activity = panel.activity
        val rMod = RoomModeSupplier(panel)
        val tag = MusicActionHandler(panel)
        return MusicSelectAdapter(activity, rMod, tag)
    }
}

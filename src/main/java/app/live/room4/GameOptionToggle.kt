/*
 * Toggles a game option in the view model's selectedGameOption: with A selected, tapping A clears
 * it to null and tapping B selects B.
 */
package app.live.room4

import app.banner3.LiveRoomViewModel as TicketViewModel
import app.live.model2.GameMode

internal class GameOptionToggle(private val viewModel: TicketViewModel, private val option: GameMode) : () -> Unit {
    override operator fun invoke() {
        val state = viewModel.selectedGameOption
        if (state.value == option) state.value = null else state.value = option
    }
}

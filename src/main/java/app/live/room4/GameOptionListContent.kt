/*
 * Adds one full-width row per game option to a lazy list. The row whose option equals the current
 * selection is marked, and each row gets a GameOptionToggle as its click action.
 */
package app.live.room4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.banner3.LiveRoomViewModel as TicketViewModel
import app.live.model2.GameMode
import androidx.compose.ui.Modifier
import app.ticket.panel.UiComponents.drawSurface

internal fun LazyListScope.GameOptionListContent(options: List<GameMode>, viewModel: TicketViewModel, selected: State<GameMode?>) {
    items(options.size, contentType = ListIndexInvoker(options, NullResultFunction)) { index ->
        val option = options.get(index)
        val isSelected = option == selected.value
        // Keyed on the view model and the option, so the same toggle is kept across
        // recompositions.
        val action = remember(viewModel, option) { GameOptionToggle(viewModel, option) }
        drawSurface(Modifier.fillMaxWidth(), action, isSelected) { GameOptionContent(option) }
    }
}

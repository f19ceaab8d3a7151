/*
 * Adds one full-width row per room mode to a lazy list; each row selects its mode through a
 * remembered ModeSelectAction.
 */
package app.live.room4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.banner3.LiveRoomViewModel as TicketViewModel
import androidx.compose.ui.Modifier
import app.ticket.panel.UiComponents.drawSurface

internal fun LazyListScope.ModeListContent(options: List<RoomModeOption>, selected: RoomModeOption, viewModel: TicketViewModel) {
    items(options.size, contentType = IndexedListInvoker(options, NullValueFunction)) { index ->
        val option = options.get(index)
        // Data-class equality compares only targetType, mode and titleRes, so server fields set on
        // an option don't stop it matching the selected one.
        val isSelected = selected == option
        val action = remember(viewModel, option) { ModeSelectAction(viewModel, option) }
        drawSurface(Modifier.fillMaxWidth(), action, isSelected) { ModeLabelContent(option) }
    }
}

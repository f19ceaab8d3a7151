/*
 * Renders a titled horizontal row of game tiles, one per entry in games, and hands each tap back
 * through onGameClick while the caller decides which game is current. The title is a string
 * resource drawn through UiComponents.drawText. Each tile is a UiComponents.drawSurface whose
 * border shows only for the entry equal to currentGame. The row's scroll state comes from
 * rememberGameListState, which is given both the list and the current game.
 */
package app.ticket.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import app.compose.rememberScrolledListState as rememberGameListState

@Composable
fun showGameList(
    games: List<GameInfo>,
    currentGame: GameInfo?,
    onGameClick: (GameInfo) -> Unit
) {
    // The same value pads the title's start and the row's horizontal content, so the first tile
    // lines up with the title text.
    val spacing = 12.dp

    Column {
        UiComponents.drawText(
            stringResource(R.string.qi1),
            modifier = Modifier.padding(start = spacing)
        )
        
        Spacer(modifier = Modifier.height(10.dp))
        
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberGameListState(games, currentGame),
            contentPadding = PaddingValues(horizontal = spacing),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start)
        ) {
            // Each gameId must be unique within games because LazyRow rejects duplicate keys. A
            // null currentGame equals no tile, so no tile gets a border.
            items(games, key = { it.gameId }) { game ->
                UiComponents.drawSurface(
                    onClick = { onGameClick(game) },
                    isCurrent = game == currentGame
                ) { }
            }
        }
    }
}

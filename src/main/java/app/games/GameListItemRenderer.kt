/*
 * Draws one entry of a game-mode row as a clickable Compose surface, with its title on one line
 * cut off by an ellipsis. `Item` looks up the entry's position in the state's list, and `invoke`
 * reads the entry back by that position. An entry equal to `state.featured` is drawn as current,
 * and tapping it does nothing. Tapping any other entry shows a toast.
 */
package app.games

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core4.ToastHelper
import app.live.room4.RoomModeOption
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.ticket.panel.UiComponents
import com.prirerex.lite.vibe.app.R

class GameListItemRenderer(
    private val items: List<RoomModeOption>,
    private val state: GameListState
) {
    @Composable
    operator fun invoke(position: Int) {
        val item = items[position]
        // This compares with `==`, so it uses the entry's `equals`; when `featured` is null
        // nothing matches and every tap shows the toast.
        val isFeatured = (state.featured == item)

        // `isFeatured` is worked out once per composition and captured by the click lambda, so the
        // tap uses the state as it was when the entry was drawn.
        UiComponents.drawSurface(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                if (!isFeatured) ToastHelper.show(R.string.j3s)
            },
            isCurrent = isFeatured,
            content = {
                Text(
                    text = stringResource(item.titleRes),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body,
                )
            },
        )
    }

    companion object {
        /** Draws [item] of the state's row (GameListPanel's LazyRow item). */
        @Composable
        fun Item(item: RoomModeOption, state: GameListState) {
            // The entry must be in `state.items`: `indexOf` gives -1 otherwise, and `items[-1]`
            // throws. With duplicates the first match is used, which is an equal element, so the
            // same title is drawn.
            GameListItemRenderer(state.items, state)(state.items.indexOf(item))
        }
    }
}


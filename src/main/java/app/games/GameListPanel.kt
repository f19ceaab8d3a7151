/*
 * Builds a composable panel entirely from a GameListState. The top is a translucent rounded card
 * holding a heading, a horizontally scrolling item row and, when there are games, the game list.
 * The bottom is a centered row with a section picker and a footer input. The panel keeps no state
 * of its own. User actions leave only through the three callbacks, and game clicks are also
 * reported to AnalyticsTracker.
 */
package app.games

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.rememberScrolledListState
import app.message2.AnalyticsTracker
import app.metrics4.CountFlagPair
import StringDecoder.StringDecoder
import app.dispatch2.AppUtils
import app.ticket.panel.FooterInput
import app.ticket.panel.showGameList
import app.ticket.panel.SectionPicker
import app.ticket.panel.UiComponents
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * Panel with a scrolling item row, the game list and a bottom row of section and footer controls.
 */
@Composable
fun GameListPanel(
    modifier: Modifier = Modifier,
    state: GameListState,
    onFooterClick: (String) -> Unit,
    onCountFlagSelected: (CountFlagPair) -> Unit,
    onGameClick: (GameInfo) -> Unit
) {
    Column(modifier) {

        // The background sits between two padding calls. The outer horizontal 12dp insets the card
        // from the screen edges, and the inner top and bottom padding falls inside the colored
        // area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .background(Color.White.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .padding(top = 12.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            UiComponents.drawText(
                text = stringResource(R.string.j6q),
                modifier = Modifier.padding(start = 12.dp,top = 0.dp,end = 0.dp, bottom = 0.dp)
            )

            Spacer(Modifier.height(10.dp))

            // The row's list state is remembered from both state.items and state.scrollTarget, so
            // scrolling is tied to those two values rather than kept only inside this composable.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = rememberScrolledListState(state.items, state.scrollTarget),
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start)
            ) {
                // No key is passed to items, so entries are identified by position and not by
                // identity.
                items(state.items) { item ->
                    GameListItemRenderer.Item(item = item, state = state)
                }
            }

            // With an empty games list, neither the spacer nor the list is composed, so the card
            // ends right after the item row.
            if (state.games.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                showGameList(

                    games = state.games,
                    currentGame = state.headerGame,
                    onGameClick = { game4 ->
                        onGameClick(game4)
                        AnalyticsTracker.sendQuadFourteen(
                            StringDecoder.decode("tmeeh"),
                            StringDecoder.decode("ccikl"),
                            StringDecoder.decode("inlev_si"),
                            StringDecoder.decode(if (AppUtils.isCurrentUserInterviewee()) "aconrh" else "usre")
                        )
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Window insets padding keeps the row above the system navigation bar. The spacedBy
        // arrangement centers whichever controls are present and leaves 38dp between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars),
            horizontalArrangement = Arrangement.spacedBy(38.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (state.sections.isNotEmpty()) {
                // The picker is composed only when sections exist, and the selection lambda
                // ignores its argument. For example, with selectedSection null and sections whose
                // flags are false then true, the second one is selected; if no flag is set, null
                // is passed.
                SectionPicker.show(
                    Modifier.width(46.dp),
                    { state.sections },
                    // An explicit selection wins; otherwise the first enabled section is used.
                    { _ -> state.selectedSection ?: state.sections.firstOrNull { it.flag } },
                    { onCountFlagSelected(it) }
                )
            }

            // The footer input exists only while expanded is true. It shows state.title and
            // forwards each emitted string to onFooterClick.
            if (state.expanded) {
                FooterInput.show(
                    Modifier.width(46.dp),
                    { state.title },
                    { onFooterClick(it) }
                )
            }
        }
    }
}

/*
 * Builds the body of a dialog inside a ColumnScope: a centered title, a summary of the GiftStat, a
 * row with two actions, and a row with a toggle icon and a caption. All state comes in through the
 * constructor, so the class keeps none of its own. invoke must run during composition because it
 * reads string resources and remembers a lambda. The single checked flag drives both the
 * two-action row's toggle and the icon in the last row, but each reports changes through its own
 * callback.
 */
package app.live.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import units.contentColorAt
import com.prirerex.lite.vibe.app.R

class SettingsDialogContent(
    private val item: GiftStat,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
    private val onSecondaryChange: (Boolean) -> Unit,
) {
    @Composable
    fun invoke(p1: ColumnScope) {
        val title = stringResource(
            R.string.qo4,
        )

        Text(
            title,
            color = Color(4279638052L),
            fontSize = contentColorAt(18),
            lineHeight = contentColorAt(22),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )

        Spacer(
            modifier = Modifier.height(12.dp),
        )

        // Passes enabled as showPlus, so whether the summary shows its plus marker follows the
        // constructor flag.
        ItemSummary(
            value = item.amount,
            bonus = item.quantity,
            imageUrl = item.title,
            showPlus = enabled,
        )

        Spacer(
            modifier = Modifier.height(20.dp),
        )

        // Remembered callback that reports the toggled state to onCheckedChange
        val onToggle = remember(onCheckedChange, checked) {
            { onCheckedChange(!checked) }
        }

        // The first action forwards onClick unchanged. The second uses onToggle, so when checked
        // is true a tap calls onCheckedChange(false).
        ColorPairRow(
            onFirst = onClick,
            onSecond = onToggle,
        )

        Spacer(
            modifier = Modifier.height(16.dp),
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the same checked value as the row above, but its changes go to
            // onSecondaryChange, not to onCheckedChange.
            ToggleIcon(
                checked = checked,
                onCheckedChange = onSecondaryChange,
                modifier = Modifier.size(16.dp),
            )

            Spacer(
                modifier = Modifier.width(6.dp),
            )

            val text2 = stringResource(
                R.string.qb8,
            )

            Text(
                text = text2,
                fontSize = contentColorAt(13),
                lineHeight = contentColorAt(15),
                color = Color(4287666340L),
                style = AppTheme.typography.body,
            )
            
        }
    }

}

/*
 * Draws a row of equal-width chips, one per relationship type, and reports taps through a
 * callback. RelationshipSelector turns each type into a localized label, marks the chip whose type
 * equals `selected`, and passes each click back as that type. RelationshipChip only draws and
 * forwards clicks. The caller owns the selection and must pass an updated `selected` after
 * `onSelect`, or the highlight never moves.
 */
package app.pairing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.state4.RelationshipType
import com.prirerex.lite.vibe.app.R

@Composable
fun RelationshipSelector(
    modifier: Modifier = Modifier,
    types: List<RelationshipType>,
    selected: RelationshipType,
    onSelect: (RelationshipType) -> Unit
) {
    // Each chip takes weight(1f), so the row's width minus the 10.dp gaps is split equally, e.g.
    // three types share the width left after two gaps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Chips follow list order. An empty list gives an empty row, and a repeated type gives two
        // chips that highlight together.
        types.forEach { type ->
            RelationshipChip(
                label = stringResource(
                    when (type) {
                        // This `when` has no else branch, so a new RelationshipType value will not
                        // compile until it gets a label here.
                        RelationshipType.Couple -> R.string.j8w
                        RelationshipType.Bestie -> R.string.j8b
                        RelationshipType.Soulmate -> R.string.jhh
                    }
                ),
                onClick = { onSelect(type) },
                selected = type == selected,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun RelationshipChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String
) {
    // Clickable is applied before the 12.dp vertical padding, so the full 40.dp chip takes
    // clicks. The background still fills the full 40.dp.
    Box(
        modifier = modifier
            .height(40.dp)
            .background(
                color = if (selected) Color.White else Color.Black.copy(alpha = 0.2f),
                shape = RectangleShape
            )
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The explicit 14.sp overrides the size in displayLarge. The 12.dp padding on each side
        // leaves 16.dp of height for this single ellipsized line.
        Text(
            text = label,
            modifier = Modifier.wrapContentSize(),
            color = if (selected) Color.Black else Color.White,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.displayLarge
        )
    }
}

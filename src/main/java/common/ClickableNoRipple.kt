/*
 * Adds a Compose click handler that shows no press ripple, built inside composed so each use site
 * keeps its own remembered interaction state.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable without the press ripple (no indication). */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    // The remembered interaction source survives recomposition; with indication null, presses give
    // no visual feedback.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

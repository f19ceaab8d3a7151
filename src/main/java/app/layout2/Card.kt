/*
 * Draws a clickable rounded box filled with a brush and centers the given content, whose default
 * content color is white. Modifiers apply in order click, clip, alpha, then background, so
 * clipping and dimming cover both the fill and the content.
 */
package app.layout2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalContentColor

/**
 * userData is the background brush, by default a two-stop horizontal gradient. With enabled false
 * the click is switched off and the whole card is drawn at 0.4 alpha.
 */
@Composable
fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, userData: Brush = Brush.horizontalGradient(
    listOf(
        Color(0xFFEF336A),
        Color(0xFFFE7550)
    )
), content: @Composable () -> Unit) {
    // Apply click behavior
    val adjustments = modifier.clickable(enabled = enabled, onClick = onClick)

    // Apply clip shape
    val updatedModifier = adjustments.clip(RoundedCornerShape(26))

    // Dim the card while disabled
    val updatedModifier3 = updatedModifier.alpha(if (enabled) 1.0f else 0.4f)

    // Apply background brush
    val updatedModifier4 = updatedModifier3.background(userData)
    Box(modifier = updatedModifier4, contentAlignment = Alignment.Center) {
        // Content gets this color through LocalContentColor unless it sets its own.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            content()
        }
    }
}

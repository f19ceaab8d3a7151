/*
 * Holds small styled building blocks for the panel screens: a clickable image, white body text,
 * and a clickable translucent card. drawSurface wraps the caller's content in a centered Row and
 * provides white as LocalContentColor, so Material content inside defaults to white. Callers such
 * as showGameList pass isCurrent to decide whether the card's white border shows. Each function
 * takes the caller's Modifier and adds its own modifiers after it.
 */
package app.ticket.panel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object UiComponents {
    
    @Composable
    fun drawIcon(
        onClick: () -> Unit,
        modifier: Modifier,
        resourceId: Int
    ) {
        // Because clickable is chained after the caller's modifier, any padding in that modifier
        // lies outside the tap area. The null contentDescription marks the image as decorative for
        // accessibility services.
        val iconModifier = modifier.clickable(onClick = onClick)
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = null,
            modifier = iconModifier
        )
    }
    
    @Composable
    fun drawText(text: String, modifier: Modifier = Modifier) {
        // The explicit color and fontSize take precedence over the matching values in the
        // bodyMedium style, so only the style's other attributes apply.
        Text(
            text = text,
            modifier = modifier,
            color = Color.White,
            fontSize = 14.sp,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    
    @Composable
    fun drawSurface(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        isCurrent: Boolean,
        content: @Composable RowScope.() -> Unit
    ) {
        // Translucent card; the border is only visible for the current item
        val onSurface = modifier
            .background(Color(0x33FFFFFF), RoundedCornerShape(6.dp))
            .border(1.dp, if (isCurrent) Color.White else Color.Transparent, RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
        
        // The border is always applied and only its color changes, so toggling isCurrent changes
        // only what is drawn.
        Row(
            modifier = onSurface,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Material Text and Icon calls inside content pick up white from LocalContentColor
            // unless they set their own color.
            CompositionLocalProvider(LocalContentColor provides Color.White) {
                content()
            }
        }
    }
}

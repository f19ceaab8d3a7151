package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/**
 * The GradientButton the live panels call with their own brush and content (ComposeWidgets'
 * two-button row, SidebarComposable's buy button): the same rounded, clickable gradient box as
 * the label GradientButton in DialogComposablesKt, filled with the given brush and showing the
 * caller's content centred.
 */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    brush: Brush,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .background(brush = brush, shape = RoundedCornerShape(26.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
        content = content
    )
}

/*
 * Bundles the theme's colours. Top, middle, bottom and border each have a gradient brush paired
 * with a solid colour, plus text, icon and interaction-state colours, all as Long values.
 */
package app.theme

import androidx.compose.ui.graphics.Brush

data class ColorScheme(
    val topGradient: Brush,
    val topColor: Long,
    val midGradient: Brush,
    val midColor: Long,
    val bottomGradient: Brush,
    val bottomColor: Long,
    val borderGradient: Brush,
    val borderColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val disabledColor: Long,
    val hoverColor: Long,
    val pressedColor: Long,
    val focusColor: Long,
    val selectedColor: Long,
    val errorColor: Long,
    val shadowColor: Long
)

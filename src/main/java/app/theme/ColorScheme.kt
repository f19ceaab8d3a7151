package app.theme

import androidx.compose.ui.graphics.Brush as Mm

/**
 * Each area pairs a gradient with a solid color; the remaining fields are single state colors.
 */
data class ColorScheme(
    val topGradient: Mm,
    val topColor: Long,
    val midGradient: Mm,
    val midColor: Long,
    val bottomGradient: Mm,
    val bottomColor: Long,
    val borderGradient: Mm,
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

package font

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

/**
 * The app's five text weights, in the order of its typography styles (title, subtitle, bold,
 * caption, label) and of the five asset fonts ThemeHost loads for them. Titles (the default text
 * style) are regular and button/description text medium; the rest rise from bold.
 */
object FontWeight {
    @JvmField val Title: ComposeFontWeight = ComposeFontWeight.Normal
    @JvmField val Subtitle: ComposeFontWeight = ComposeFontWeight.Medium
    @JvmField val Bold: ComposeFontWeight = ComposeFontWeight.Bold
    @JvmField val Caption: ComposeFontWeight = ComposeFontWeight.ExtraBold
    @JvmField val Label: ComposeFontWeight = ComposeFontWeight.Black
}

package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The theme's colors as ThemeHost.AppTheme hands them down: the color scheme it builds from the
 * resources (paletteLazy, provided for its content), and the gradient colors screens paint
 * buttons with (paletteLazy()).
 */
object ColorPalette {
    /** Like LocalColorPalette, reading it outside ThemeHost.AppTheme throws instead of guessing colors. */
    val paletteLazy: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { throw IllegalStateException() }

    /** The gradient colors of the resource palette (loadColorPalette). */
    @Composable
    fun paletteLazy(): List<Color> = loadColorPalette()
}

/**
 * Builds a ColorScheme from Compose colors, named by role in the order of its nine fields
 * (color1..color9 hold the packed values).
 */
fun ColorScheme(
    mBackground: Color,
    mSurface: Color,
    mOnSurface: Color,
    mPrimary: Color,
    mOnPrimary: Color,
    mPrimaryContainer: Color,
    mSecondary: Color,
    mOnSecondary: Color,
    mOnSecondaryContainer: Color
): ColorScheme = ColorScheme(
    mBackground.value.toLong(), mSurface.value.toLong(), mOnSurface.value.toLong(),
    mPrimary.value.toLong(), mOnPrimary.value.toLong(), mPrimaryContainer.value.toLong(),
    mSecondary.value.toLong(), mOnSecondary.value.toLong(), mOnSecondaryContainer.value.toLong()
)

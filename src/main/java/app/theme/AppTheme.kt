package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.noop.ThemeHost
import app.theme.typography.LocalTypographyStyles
import app.theme2.ColorPalette
import app.theme2.ColorScheme as ThemeColors

/**
 * The app theme as screens name it: `AppTheme { … }` is ThemeHost.AppTheme, and inside it
 * [colors] and [typography] read the color scheme and text styles ThemeHost provides, by role.
 */
object AppTheme {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ThemeHost.AppTheme(content)

    /** The provided color scheme (reading it outside the theme throws, as ColorPalette.paletteLazy does). */
    val colors: Colors
        @Composable get() = Colors(ColorPalette.paletteLazy.current)

    val typography: Typography
        @Composable get() = Typography()

    /** Roles of the scheme ThemeHost builds: background, on-surface text, on-secondary text. */
    class Colors(private val scheme: ThemeColors) {
        val background: Color get() = Color(scheme.color1.toULong())
        val textPrimary: Color get() = Color(scheme.color3.toULong())
        val textSecondary: Color get() = Color(scheme.color8.toULong())
    }

    /** The theme's text styles: title style (normal weight), which ThemeHost also makes the default text style. */
    class Typography {
        val title: TextStyle
            @Composable get() = LocalTypographyStyles.current.titleStyle
        val body: TextStyle
            @Composable get() = LocalTypographyStyles.current.titleStyle
    }
}

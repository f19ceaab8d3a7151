package typography

import androidx.compose.runtime.Composable
import app.theme.typography.LocalTypographyStyles
import app.theme.typography.TypographyStyles

/** The app's typography as the enclosing theme provides it (ThemeHost.AppTheme). */
object AppTypography {
    @Composable
    fun current(): TypographyStyles = LocalTypographyStyles.current
}

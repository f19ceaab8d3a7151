package font

import androidx.compose.ui.text.font.FontFamily

/** Font families of the default typography (before ThemeHost provides the asset fonts). */
object FontFamilies {
    /** The platform's default family. */
    @JvmField val primary: FontFamily = FontFamily.Default
}

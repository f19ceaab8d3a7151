/*
 * Wraps one ColorScheme so Theme can hand it to content through the palette composition local.
 */
package app.theme

data class PaletteHolder(
    val colors: ColorScheme
)

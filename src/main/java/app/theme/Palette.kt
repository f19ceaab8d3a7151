/*
 * Holds two fixed color schemes and the composition local that hands the chosen scheme down the UI
 * tree. Theme wraps one scheme in a PaletteHolder and provides it through LocalPalette, so any
 * composable inside Theme reads the same holder; a reader outside any provider gets a holder with
 * LightColors from the default lambda. Because LocalPalette is a static composition local,
 * providing a different holder recomposes the whole provided subtree, not only the composables
 * that read it.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush

/**
 * Every gradient here is a two-stop vertical brush from y 0 to positive infinity, which spans the
 * full height of whatever it fills. Each solid color is stored as Color(...).value.toLong(), which
 * is Compose's packed color bits rather than the plain ARGB integer passed in. To use one of these
 * Long values as a color again, rebuild the Color from those packed bits, not with the ARGB
 * Color(Long) constructor. Keep that conversion the same on every Long field so all of them decode
 * the same way.
 */
object Palette {
    // Falls back to the light colors when no palette is provided
    val LocalPalette = staticCompositionLocalOf<PaletteHolder> { PaletteHolder(LightColors) }

    /**
     * The default lambda above reads LightColors only when it runs, not when LocalPalette is
     * created. Named arguments let fields appear out of declaration order, such as bottom before
     * mid.
     */
    val LightColors = ColorScheme(
        topGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1728036226), Color(1509944027))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        topColor = Color(1509931905).value.toLong(),
        bottomGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1726971763), Color(1509742546))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        bottomColor = Color(1508809357).value.toLong(),
        midGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1718874041), Color(1506079444))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        midColor = Color(1501750176).value.toLong(),
        borderGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1722131877), Color(1507909599))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        borderColor = Color(1506265031).value.toLong(),
        textColor = Color(4294751600).value.toLong(),
        iconColor = Color(4294967295).value.toLong(),
        hoverColor = Color(4294967295).value.toLong(),
        disabledColor = Color(4294960848).value.toLong(),
        pressedColor = Color(4278190080).value.toLong(),
        focusColor = Color(4294967295).value.toLong(),
        selectedColor = Color(4290164668).value.toLong(),
        errorColor = Color(1291845632).value.toLong(),
        shadowColor = Color(4278190080).value.toLong()
    )

    /**
     * Gradients, solid area colors, textColor and iconColor match LightColors. Only the state
     * colors from disabledColor through shadowColor differ.
     */
    val DarkColors = ColorScheme(
        topGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1728036226), Color(1509944027))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        topColor = Color(1509931905).value.toLong(),
        bottomGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1726971763), Color(1509742546))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        bottomColor = Color(1508809357).value.toLong(),
        midGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1718874041), Color(1506079444))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        midColor = Color(1501750176).value.toLong(),
        borderGradient = Brush.verticalGradient(
            listOf(
                *arrayOf(Color(1722131877), Color(1507909599))
            ),
            0.0f,
            Float.POSITIVE_INFINITY
        ),
        borderColor = Color(1506265031).value.toLong(),
        textColor = Color(4294751600).value.toLong(),
        iconColor = Color(4294967295).value.toLong(),
        disabledColor = Color(16777215).value.toLong(),
        hoverColor = Color(2164260863).value.toLong(),
        pressedColor = Color(4294967295).value.toLong(),
        focusColor = Color(872415231).value.toLong(),
        selectedColor = Color(872415231).value.toLong(),
        errorColor = Color(2164260863).value.toLong(),
        shadowColor = Color(4294967295).value.toLong()
    )
}

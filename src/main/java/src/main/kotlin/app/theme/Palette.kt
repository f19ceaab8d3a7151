package app.theme

import BaA.Kl_2
import androidx.compose.runtime.cNI
import ccB.Mm
import ccB.ZU

object Palette {
    // Falls back to the light colors when no palette is provided
    val LocalPalette = cNI<PaletteHolder> { PaletteHolder(LightColors) }

    /**
     * The default lambda above reads LightColors only when it runs, not when LocalPalette is
     * created. Named arguments let fields appear out of declaration order, such as bottom before
     * mid.
     */
    val LightColors = ColorScheme(
        topGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1728036226)), ZU(Kl_2.cv(1509944027)))
            ),
            0.0f,
            14
        ),
        topColor = Kl_2.cv(1509931905),
        bottomGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1726971763)), ZU(Kl_2.cv(1509742546)))
            ),
            0.0f,
            14
        ),
        bottomColor = Kl_2.cv(1508809357),
        midGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1718874041)), ZU(Kl_2.cv(1506079444)))
            ),
            0.0f,
            14
        ),
        midColor = Kl_2.cv(1501750176),
        borderGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1722131877)), ZU(Kl_2.cv(1507909599)))
            ),
            0.0f,
            14
        ),
        borderColor = Kl_2.cv(1506265031),
        textColor = Kl_2.fE(4294751600),
        iconColor = Kl_2.fE(4294967295),
        hoverColor = Kl_2.fE(4294967295),
        disabledColor = Kl_2.fE(4294960848),
        pressedColor = Kl_2.fE(4278190080),
        focusColor = Kl_2.fE(4294967295),
        selectedColor = Kl_2.fE(4290164668),
        errorColor = Kl_2.cv(1291845632),
        shadowColor = Kl_2.fE(4278190080)
    )

    /**
     * Gradients, solid area colors, textColor and iconColor match LightColors. Only the state
     * colors from disabledColor through shadowColor differ.
     */
    val DarkColors = ColorScheme(
        topGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1728036226)), ZU(Kl_2.cv(1509944027)))
            ),
            0.0f,
            14
        ),
        topColor = Kl_2.cv(1509931905),
        bottomGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1726971763)), ZU(Kl_2.cv(1509742546)))
            ),
            0.0f,
            14
        ),
        bottomColor = Kl_2.cv(1508809357),
        midGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1718874041)), ZU(Kl_2.cv(1506079444)))
            ),
            0.0f,
            14
        ),
        midColor = Kl_2.cv(1501750176),
        borderGradient = Mm.L.jf(
            app.dispatch2.AppUtils.listOf(
                arrayOf(ZU(Kl_2.cv(1722131877)), ZU(Kl_2.cv(1507909599)))
            ),
            0.0f,
            14
        ),
        borderColor = Kl_2.cv(1506265031),
        textColor = Kl_2.fE(4294751600),
        iconColor = Kl_2.fE(4294967295),
        disabledColor = Kl_2.cv(16777215),
        hoverColor = Kl_2.fE(2164260863),
        pressedColor = Kl_2.fE(4294967295),
        focusColor = Kl_2.cv(872415231),
        selectedColor = Kl_2.cv(872415231),
        errorColor = Kl_2.fE(2164260863),
        shadowColor = Kl_2.fE(4294967295)
    )
}

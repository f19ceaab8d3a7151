package app.compose.noop

import androidx.compose.foundation.fI
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import StringDecoder.StringDecoder
import app.theme2.ColorPalette
import app.theme2.ColorScheme
import app.theme.typography.TypographyDefaults
import app.theme.typography.TypographyStyles
import com.prirerex.lite.vibe.app.R

object ThemeHost {
    /**
     * Main theme composable for the app
     * @see ColorScheme
     * @see TypographyStyles
     */

    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        // Captured here because the remember blocks below read colors and assets from it.
        val context = LocalContext.current

        StringDecoder.decode("Cc)iagetslguoLi-mcCnojen(Ctr.rk:piptg>t9#o<o")


        // remember has no keys, so the colors are read once and kept across recompositions, even
        // if context changes.
        val colorScheme = remember {
            ColorScheme(
                mBackground = BaA.Kl_2.cv(context.getColor(R.color.cmb)),
                mSurface = BaA.Kl_2.cv(context.getColor(R.color.cm6)),
                mOnSurface = BaA.Kl_2.cv(context.getColor(R.color.cm7)),
                mPrimary = BaA.Kl_2.cv(context.getColor(R.color.f1z)),
                mOnPrimary = BaA.Kl_2.cv(context.getColor(R.color.f1y)),
                mPrimaryContainer = BaA.Kl_2.cv(context.getColor(R.color.f_f)),
                mSecondary = BaA.Kl_2.cv(context.getColor(R.color.f_9)),
                mOnSecondary = BaA.Kl_2.cv(context.getColor(R.color.f_l)),
                mOnSecondaryContainer = BaA.Kl_2.cv(context.getColor(R.color.f_a))
            )
        }

        // Five asset fonts, each paired with a weight. Only the last uses style 1, the others use
        // 0.
        val typography = remember {
            val fonts = c4N.Kl_2(
                listOf(
                    I7N.mu.cv(StringDecoder.decode("fnlsrnotaof.n_mtf/tto"), context.assets, c4N.aa8.zY, 0),
                    I7N.mu.cv(StringDecoder.decode("fnmsdnetuof.m_itf/tto"), context.assets, c4N.aa8.I7, 0),
                    I7N.mu.cv(StringDecoder.decode("fntf.ofbsodltt_tno/"), context.assets, c4N.aa8.DB, 0),
                    I7N.mu.cv(StringDecoder.decode("fgttFxttBtEo-nai.oeerd/slrf"), context.assets, c4N.aa8.GK, 0),
                    I7N.mu.cv(StringDecoder.decode("fgacs-ltB.iIncokFietft/eatrtl"), context.assets, c4N.aa8.Kl, 1)
                )
            )

            // Each style repeats one font's weight and style at size 16. Keep these in step with
            // the font list above.
            TypographyStyles(
                cX1.aoG(fontSize = LBr.L.Cl(16), fontWeight = c4N.aa8.zY, fontStyle = c4N.NA(0), fontFamily = fonts),
                cX1.aoG(fontSize = LBr.L.Cl(16), fontWeight = c4N.aa8.I7, fontStyle = c4N.NA(0), fontFamily = fonts),
                cX1.aoG(fontSize = LBr.L.Cl(16), fontWeight = c4N.aa8.DB, fontStyle = c4N.NA(0), fontFamily = fonts),
                cX1.aoG(fontSize = LBr.L.Cl(16), fontWeight = c4N.aa8.GK, fontStyle = c4N.NA(0), fontFamily = fonts),
                cX1.aoG(fontSize = LBr.L.Cl(16), fontWeight = c4N.aa8.Kl, fontStyle = c4N.NA(1), fontFamily = fonts)
            )
        }

        // Palette, typography and the foundation value are provided before content runs, so
        // everything inside reads them.
        CompositionLocalProvider(
            ColorPalette.paletteLazy.fE(colorScheme),
            TypographyDefaults.stylesLazy.fE(typography),
            fI.h1.fE(FoundationLocalValue)
        ) {
            // Content is rendered with typography.titleStyle passed alongside it.
            bvS.p1_2.h1(typography.titleStyle, content)
        }
    }
}

/*
 * Wraps composable content in the app theme. It builds a color scheme from resource colors and a
 * typography set from five asset fonts, then publishes both through composition locals. ThemeHost
 * { } and ThemeHost.AppTheme { } are the same call through the invoke operator. Both objects are
 * made inside remember, so they are built on first composition and reused after that, with the
 * context read at the start captured by both. Content gets the title style as its default text
 * style and NoopEffect.INSTANCE as its indication.
 */
package app.compose.noop

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import font.FontWeight as AppFontWeight
import StringDecoder.StringDecoder
import app.theme2.ColorPalette
import app.theme2.ColorScheme
import app.theme.typography.TypographyDefaults
import app.theme.typography.TypographyStyles
import com.prirerex.lite.vibe.app.R

object ThemeHost {
    /**
     * Lets callers write ThemeHost { ... } for ThemeHost.AppTheme { ... }.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = AppTheme(content)

    /**
     * Main theme composable for the app
     * @see ColorScheme
     * @see TypographyStyles
     */

    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        // Read before the remember blocks, because the color lookups and the font asset loads
        // inside them both use this context.
        val context = LocalContext.current

        StringDecoder.decode("Cc)iagetslguoLi-mcCnojen(Ctr.rk:piptg>t9#o<o")


        // remember with no keys: the scheme is computed on first composition and reused after,
        // even if a newer context would return different colors.
        val colorScheme = remember {
            ColorScheme(
                mBackground = Color(context.getColor(R.color.cmb)),
                mSurface = Color(context.getColor(R.color.cm6)),
                mOnSurface = Color(context.getColor(R.color.cm7)),
                mPrimary = Color(context.getColor(R.color.f1z)),
                mOnPrimary = Color(context.getColor(R.color.f1y)),
                mPrimaryContainer = Color(context.getColor(R.color.f_f)),
                mSecondary = Color(context.getColor(R.color.f_9)),
                mOnSecondary = Color(context.getColor(R.color.f_l)),
                mOnSecondaryContainer = Color(context.getColor(R.color.f_a))
            )
        }

        val typography = remember {
            // One family over five asset font files, each registered with a weight and a style; in
            // Compose, FontStyle(0) is normal and FontStyle(1) italic, so only the last file is
            // italic.
            val fonts = FontFamily(
                listOf(
                    Font(StringDecoder.decode("fnlsrnotaof.n_mtf/tto"), context.assets, AppFontWeight.Title, FontStyle(0)),
                    Font(StringDecoder.decode("fnmsdnetuof.m_itf/tto"), context.assets, AppFontWeight.Subtitle, FontStyle(0)),
                    Font(StringDecoder.decode("fntf.ofbsodltt_tno/"), context.assets, AppFontWeight.Bold, FontStyle(0)),
                    Font(StringDecoder.decode("fgttFxttBtEo-nai.oeerd/slrf"), context.assets, AppFontWeight.Caption, FontStyle(0)),
                    Font(StringDecoder.decode("fgacs-ltB.iIncokFietft/eatrtl"), context.assets, AppFontWeight.Label, FontStyle(1))
                )
            )

            // All five styles share 16 sp and the same family and differ only in weight and style,
            // so each resolves to the file registered with that pair; the arguments are
            // positional, so their order must follow the TypographyStyles constructor.
            TypographyStyles(
                TextStyle(fontSize = 16.sp, fontWeight = AppFontWeight.Title, fontStyle = FontStyle(0), fontFamily = fonts),
                TextStyle(fontSize = 16.sp, fontWeight = AppFontWeight.Subtitle, fontStyle = FontStyle(0), fontFamily = fonts),
                TextStyle(fontSize = 16.sp, fontWeight = AppFontWeight.Bold, fontStyle = FontStyle(0), fontFamily = fonts),
                TextStyle(fontSize = 16.sp, fontWeight = AppFontWeight.Caption, fontStyle = FontStyle(0), fontFamily = fonts),
                TextStyle(fontSize = 16.sp, fontWeight = AppFontWeight.Label, fontStyle = FontStyle(1), fontFamily = fonts)
            )
        }

        // Code inside content that reads ColorPalette.paletteLazy or TypographyDefaults.stylesLazy
        // gets these two objects, and the default indication is replaced by NoopEffect.INSTANCE.
        CompositionLocalProvider(
            ColorPalette.paletteLazy provides colorScheme,
            TypographyDefaults.stylesLazy provides typography,
            LocalIndication provides NoopEffect.INSTANCE
        ) {
            // The title style becomes the default text style for Text inside content that sets no
            // style of its own.
            ProvideTextStyle(typography.titleStyle, content)
        }
    }
}

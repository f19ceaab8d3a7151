/*
 * Supplies default text styles to Compose through a static CompositionLocal. Its default factory
 * returns defaultStyles: five TextStyles that share the primary font family and a 14sp size and
 * differ only in weight. Reading LocalTypographyStyles without a provider yields these defaults,
 * and TypographyDefaults exposes the same local.
 */
package app.theme.typography

import androidx.compose.runtime.staticCompositionLocalOf
import font.FontFamilies
import font.FontWeight
import androidx.compose.ui.text.TextStyle
import units.TextUnits

/**
 * 排版样式的 CompositionLocal，默认值为 defaultStyles
 */
val LocalTypographyStyles = staticCompositionLocalOf(TypographyDefaultsInitializer)

/**
 * 默认的排版样式集合：字号均为 14sp，字体族相同，字重各不相同
 */
val defaultStyles: TypographyStyles = run {
    // Shared by all five styles, so changing it changes every default.
    val base = FontFamilies.primary

    val title = TextStyle(
        fontSize = TextUnits.sp(14),
        fontWeight = FontWeight.Title,
        fontFamily = base
    )

    val subtitle = TextStyle(
        fontSize = TextUnits.sp(14),
        fontWeight = FontWeight.Subtitle,
        fontFamily = base
    )

    val body = TextStyle(
        fontSize = TextUnits.sp(14),
        fontWeight = FontWeight.Bold,
        fontFamily = base
    )

    val caption = TextStyle(
        fontSize = TextUnits.sp(14),
        fontWeight = FontWeight.Caption,
        fontFamily = base
    )

    val label = TextStyle(
        fontSize = TextUnits.sp(14),
        fontWeight = FontWeight.Label,
        fontFamily = base
    )

    // Arguments follow the constructor order, so the Bold-weight style in the third slot becomes
    // the bold property.
    TypographyStyles(title, subtitle, body, caption, label)
}

/**
 * 默认样式提供者
 *
 * 作为 LocalTypographyStyles 的默认值工厂，返回 defaultStyles。
 */
private object TypographyDefaultsInitializer : () -> TypographyStyles {
    override operator fun invoke(): TypographyStyles {
        // Returns the single instance built when defaultStyles is initialized, not a fresh copy.
        return defaultStyles
    }
}

/**
 * Holder through which ThemeHost provides its typography (LocalTypographyStyles).
 */
object TypographyDefaults {
    /**
     * Returns the CompositionLocal itself, not its current value, which can only be read inside
     * composition.
     */
    val stylesLazy get() = LocalTypographyStyles
}

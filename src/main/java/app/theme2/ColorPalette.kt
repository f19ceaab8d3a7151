/*
 * Provides the color list to Compose. loadColorPalette reads the k6 typed array from resources
 * during composition and converts each entry to a Compose Color. LocalColorPalette has no usable
 * default, because its factory throws whenever no value has been provided.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import colorutil.ColorConversions
import com.prirerex.lite.vibe.app.R
import androidx.compose.ui.graphics.Color
import StringDecoder.StringDecoder

/**
 * 颜色调色板
 * 1. LocalColorPalette: 调色板的 CompositionLocal，默认值由 PaletteInitializer 提供。
 * 2. PaletteInitializer: 访问默认值时直接抛出异常。
 * 3. loadColorPalette: 从资源文件加载颜色调色板，将 ARGB 值转换为 Color 对象并返回列表。
 *
 **/
val LocalColorPalette = staticCompositionLocalOf(PaletteInitializer)

@Composable
fun loadColorPalette(): ArrayList<Color> {
    val res = LocalContext.current.resources
    val array = res.obtainTypedArray(R.array.k6)

    val length = array.length()
    val colors = ArrayList<Color>(length)
    for (i in 0 until length) {
        // An entry that holds no color falls back to 0 before conversion.
        val color = array.getColor(i, 0)
        colors.add(Color(ColorConversions.fromArgb(color)))
    }

    // Recycled only after every color has been copied out, because the array must not be read once
    // it is recycled.
    array.recycle()
    return colors
}

private object PaletteInitializer : () -> List<Color> {
    override operator fun invoke(): List<Color> {
        // Reached on any read of LocalColorPalette outside a provider.
        throw Exception(StringDecoder.decode("Pchi orvc .eolseedmor"))
    }
}

// Stand-in for Compose's ColorModel in its compiled form (a packed Long: component count in the upper
// 32 bits, the model's index in the lower), as the app's colour helpers compare and name it.
package colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel

object ColorModelCodes {
    @JvmField
    val RGB: Long = pack(3, 0)
    private val XYZ: Long = pack(3, 1)
    private val LAB: Long = pack(3, 2)
    private val CMYK: Long = pack(4, 3)

    /** The ColorModel companion the compiled code touches first. */
    @JvmField
    val initState = ColorModel.Companion

    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun describe(model: Long): String = when (model) {
        RGB -> "Rgb"
        XYZ -> "Xyz"
        LAB -> "Lab"
        CMYK -> "Cmyk"
        else -> "Unknown"
    }

    @JvmStatic
    fun codeOf(model: ColorModel): Long = when (model) {
        ColorModel.Rgb -> RGB
        ColorModel.Xyz -> XYZ
        ColorModel.Lab -> LAB
        ColorModel.Cmyk -> CMYK
        else -> pack(model.componentCount, -1)
    }

    private fun pack(count: Int, index: Int): Long = (count.toLong() shl 32) or (index.toLong() and 0xFFFFFFFFL)
}

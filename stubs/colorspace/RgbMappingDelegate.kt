// Stand-in for Compose's Rgb colour space as the app's colour helpers read it: its transfer function.
package colorspace

import androidx.compose.ui.graphics.colorspace.Rgb

class RgbMappingDelegate(val rgb: Rgb) : MappingDelegate(rgb) {
    /** The electro-optical transfer function: an encoded channel value to its linear value. */
    val transfer: Transfer = Transfer(rgb.eotf)

    class Transfer(private val function: (Double) -> Double) {
        fun map(value: Double): Double = function(value)
    }
}

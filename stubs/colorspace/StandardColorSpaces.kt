// Stand-in for Compose's ColorSpaces registry as the app's colour helpers read it.
package colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpaces

object StandardColorSpaces {
    /** Compose's ColorSpaces object, which the compiled code touches first. */
    @JvmField
    val referenceValues = ColorSpaces

    @JvmField
    val srgb: MappingDelegate = MappingDelegate.of(ColorSpaces.Srgb)
}

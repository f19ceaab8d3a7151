// Stand-in for Compose's ColorSpace as the app's colour helpers read it (compiled form: the colour
// model as its packed Long, the internal id); it wraps compose ui-graphics' own ColorSpace.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package colorspace

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Rgb

open class MappingDelegate(val space: ColorSpace) {
    /** The colour model packed as Compose packs it: component count in the upper 32 bits. */
    val model: Long
        get() = ColorModelCodes.codeOf(space.model)

    /** The space's id among Compose's ColorSpaces (-1 for a space not registered there). */
    val id: Int
        get() = space.id

    fun isSrgb(): Boolean = space.isSrgb

    fun getMinValue(component: Int): Float = space.getMinValue(component)

    fun getMaxValue(component: Int): Float = space.getMaxValue(component)

    companion object {
        @JvmStatic
        fun of(space: ColorSpace): MappingDelegate = if (space is Rgb) RgbMappingDelegate(space) else MappingDelegate(space)
    }
}

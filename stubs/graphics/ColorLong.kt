// Stand-in for Compose's Color in its compiled form (a colour as its packed Long value), as the app's
// colour helpers call it; each call goes through compose ui-graphics' own Color.
package graphics

import androidx.compose.ui.graphics.Color
import colorspace.MappingDelegate

object ColorLong {
    /** The Color companion the compiled code touches first. */
    @JvmField
    val initState = Color.Companion

    @JvmStatic
    fun getColorSpace(color: Long): MappingDelegate = MappingDelegate.of(Color(color.toULong()).colorSpace)

    @JvmStatic
    fun getRed(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun getGreen(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun getBlue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun getAlpha(color: Long): Float = Color(color.toULong()).alpha

    /** The colour converted into [space], packed. */
    @JvmStatic
    fun convert(color: Long, space: MappingDelegate): Long = Color(color.toULong()).convert(space.space).value.toLong()
}

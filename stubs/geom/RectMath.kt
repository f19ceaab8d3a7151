// Stand-in for Compose's Offset arithmetic in its compiled form (an Offset as a packed Long: float x in
// the upper 32 bits, float y in the lower).
package geom

object RectMath {
    /** a - b, component-wise. */
    @JvmStatic
    fun subtract(a: Long, b: Long): Long {
        val x = Float.fromBits((a shr 32).toInt()) - Float.fromBits((b shr 32).toInt())
        val y = Float.fromBits((a and 0xFFFFFFFFL).toInt()) - Float.fromBits((b and 0xFFFFFFFFL).toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

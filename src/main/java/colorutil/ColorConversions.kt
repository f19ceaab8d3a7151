package colorutil

/**
 * Conversions of packed colours for Compose: an Android ARGB int as the unsigned 32-bit value that
 * Compose's Color(Long) reads as 0xAARRGGBB.
 */
object ColorConversions {
    @JvmStatic
    fun fromArgb(argb: Int): Long = argb.toLong() and 0xFFFFFFFFL
}

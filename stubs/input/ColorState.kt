// Stand-in for Compose's pointer-input change as the app's gesture helpers read it (positions as packed
// Offsets: float x in the upper 32 bits, y in the lower), with the enabled/focused flags they check.
package input

interface ColorState {
    fun isConsumed(): Boolean
    val enabled: Boolean
    val focused: Boolean
    /** The pointer type (1 = touch). */
    val type: Int
    val position: Long
    val previousPosition: Long
}

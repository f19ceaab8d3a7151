package focus

/**
 * One shared two-element buffer for View.getLocationInWindow (x, y), so that measuring positions
 * allocates nothing. Main thread only: each call overwrites it.
 */
object WindowLocation {
    @JvmField
    val buffer = IntArray(2)
}

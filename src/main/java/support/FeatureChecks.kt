package support

/**
 * The switch of the room's encoder feature view (no feature service here: off until something
 * turns it on).
 */
object FeatureChecks {

    @JvmStatic
    var available = false

    @JvmStatic
    fun isAvailable(): Boolean = available
}

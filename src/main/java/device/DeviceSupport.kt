package device

/** What this device can run: [isLimited] says the device can't take the engine's face detection (nothing in the tree sets it; false). */
object DeviceSupport {
    @JvmField
    var limited: Boolean = false

    @JvmStatic
    fun isLimited(): Boolean = limited
}

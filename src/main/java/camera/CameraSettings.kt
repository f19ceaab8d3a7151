package camera

/** Whether the user has switched the call camera away from its default (flipped on each switch). */
object CameraSettings {
    @JvmStatic
    var isSwitched: Boolean = false
}

package xtv

/** The switch of the room's xtv component (no feature service here: off until something turns it on). */
object XtvSwitch {

    @JvmStatic
    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}

package app.util8

/**
 * The switch VideoCallFragment2 checks before it watches for the after-call action (on: it does
 * not watch). Nothing in the tree says what turns it on, so it stays off.
 */
object IgnoreAfterCallAction {
    @JvmStatic
    fun isOn(): Boolean = false
}

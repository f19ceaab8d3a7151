package state

/**
 * The room setup screen's stage: 1 while the setup controls are shown (set when the screen is
 * created and whenever its controls are shown again).
 */
object ScreenState {
    @JvmStatic
    var stage: Int = 0
}

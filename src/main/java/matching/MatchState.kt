package matching

import kotlinx.coroutines.flow.MutableStateFlow

/** The random match as the screens follow it; the home screen resets it when it is released. */
object MatchState {
    /** How many matches this session made. */
    @Volatile
    @JvmStatic
    var count: Int = 0

    @JvmField
    val matching = MutableStateFlow(false)

    @JvmField
    val waiting = MutableStateFlow(false)

    /** The match screen's numbered state the photo wall collects; starts at 0 and nothing in the tree sets it. */
    @JvmField
    val state = MutableStateFlow(0)

    @Volatile
    @JvmStatic
    var started: Boolean = false

    @Volatile
    @JvmStatic
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}

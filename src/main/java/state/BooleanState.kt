package state

/**
 * A switch whose listeners are told each new value.
 */
class BooleanState {

    /** Told the new value each time the switch changes. */
    fun interface Listener {
        fun onChanged(enabled: Boolean)
    }
}

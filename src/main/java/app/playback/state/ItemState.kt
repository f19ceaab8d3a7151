/*
 * Immutable item display state; the defaults give a hidden, unpinned, empty instance.
 */
package app.playback.state

data class ItemState(
    val visible: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val timestamp: Long = 0L,
    val pinned: Boolean = false,
    val duration: Long = 0L
)

/*
 * Mutable record pairing a timestamp with a label, name and count.
 */
package app.live.model2

data class TimedEntry(
    var timestamp: Long = 0,
    var label: String? = null,
    var name: String? = null,
    var count: Int = 0
)

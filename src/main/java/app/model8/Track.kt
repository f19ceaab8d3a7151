/*
 * Holds mutable track details: nullable text defaulting to empty strings, and numbers defaulting
 * to 0.
 */
package app.model8

data class Track(
    var title: String? = "",
    var artist: String? = "",
    var duration: Int = 0,
    var trackNumber: Int = 0
)

/*
 * Holds three nullable strings that default to empty, plus a rank that defaults to 0.
 */
package app.model8

data class MediaItem2(
    val key: String? = "",
    val value: String? = "",
    val rank: Int = 0,
    val caption: String? = ""
)

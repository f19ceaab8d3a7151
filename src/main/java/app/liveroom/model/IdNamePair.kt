/*
 * Pairs an integer code with a nullable label, defaulting to 0 and an empty string.
 */
package app.liveroom.model

data class IdNamePair(
    val code: Int = 0,
    val label: String? = ""
)

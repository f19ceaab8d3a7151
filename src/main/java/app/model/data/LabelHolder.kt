/*
 * Immutable data class holding a single label string.
 */
package app.model.data

data class LabelHolder(
    val label: String
)

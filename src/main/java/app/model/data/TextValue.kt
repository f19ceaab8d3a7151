/*
 * Immutable data class holding a single text string value.
 */
package app.model.data

data class TextValue(
    val text: String
)

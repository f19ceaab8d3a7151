/*
 * Immutable record pairing an integer id with label and detail text.
 */
package app.model.data

data class IdLabelDetail(
    val id: Int,
    val label: String,
    val detail: String
)

/*
 * Immutable data class wrapping one list of string items.
 */
package app.model.data

data class StringListHolder(
    val items: List<String>
)

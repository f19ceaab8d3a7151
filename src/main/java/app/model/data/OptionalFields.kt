/*
 * Data class whose fields all default: nulls, with flag false.
 */
package app.model.data

data class OptionalFields(
    val title: String? = null,
    val flag: Boolean = false,
    val count: Int? = null,
    val subtitle: String? = null
)

/*
 * Label value with a title, an optional subtitle, a count and a level, and no JSON key
 * annotations.
 */
package app.live.model2

data class ItemLabel(
    val title: String = "",
    val subtitle: String? = null,
    val count: Int = 0,
    val level: Int = 0,
)

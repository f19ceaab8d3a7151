/*
 * Groups an integer code and type with an optional title and URL.
 */
package app.model.data

data class SessionKey(
    val code: Int,
    val type: Int,
    val title: String?,
    val url: String?
)

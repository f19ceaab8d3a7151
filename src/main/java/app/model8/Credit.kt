/*
 * Holds three optional text fields, each defaulting to an empty string rather than null.
 */
package app.model8

data class Credit(
    val code: String? = "",
    val kind: String? = "",
    val detail: String? = ""
)

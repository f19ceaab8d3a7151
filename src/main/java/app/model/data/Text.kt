/*
 * Wraps an optional string that defaults to empty when omitted.
 */
package app.model.data

data class Text(val value: String? = "")

/*
 * Holds a string key and value, either of which may be null.
 */
package app.wallet3

data class KeyValuePair(
    val key: String?,
    val value: String?
)

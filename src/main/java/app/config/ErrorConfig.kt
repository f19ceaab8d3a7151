/*
 * Push message holding an optional name and value, with an error code that defaults to -1.
 */
package app.config

data class ErrorConfig(
    val name: String? = null,
    val value: String? = null,
    val errorCode: Int = -1
) : PushMessage()
